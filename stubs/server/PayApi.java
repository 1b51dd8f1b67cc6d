// Stand-in backend for tests and the start command (not the app's real server): payment, which is billing.
// Orders (top-up of the guarantee fund or the deposit, payment of a won car) are created and checked, bank
// cards and SMS codes are checked, but no payment ever goes through here: every order stays unpaid and the
// submit calls answer that the payment did not go through. Only a test's own call State.markOrderPaid(orderNo)
// pays an order; after it the submit calls answer success. SMS codes are kept per phone (State.lastCode).
// Roots: [B] BaiDuPay/pay/*.ashx, [P] PayForm/..., and the wallet's cards on [R] (endpoints.md §2).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PayApi {

	static final String NOT_PAID = "支付未完成：银行未确认扣款，订单仍为待支付";

	static void register(StandInServer s) {
		s.route("BaiDuPay/pay/GetOrderNo.ashx", r -> createOrder(r, true));
		s.route("PayForm/GetOrderNo.ashx", r -> createOrder(r, false));
		s.route("BaiDuPay/pay/CheckBank.ashx", PayApi::checkBank);
		s.route("BaiDuPay/pay/GetSmsCode.ashx", PayApi::smsCode);
		s.route("BaiDuPay/pay/PaySubmit.ashx", PayApi::submit);
		s.route("PayForm/PaySubmit.aspx", PayApi::payForm);
		s.route("PayForm/UMFPay/GetUmfVCode.ashx", PayApi::umfCode);
		s.route("PayForm/UMFPay/PayResults.aspx", PayApi::umfResult);
		s.route("Common/GetPayInfo.ashx", PayApi::payInfo);
		s.route("MyWallet/BankCard.ashx", PayApi::cards);
		s.route("MyWallet/UnbindBankCard.ashx", PayApi::unbind);
		s.route("MyWallet/UMFSupportCard.ashx", PayApi::supportCards);
	}

	static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** the user's bound card of that pay type, or null */
	static State.BankCard cardOf(int userId, String payType) {
		for (State.BankCard c : State.get().bankCards) {
			if (c.userId == userId && c.payType.equals(payType)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * A new unpaid order. producttype 1 (guarantee fund) and 3 (deposit): a whole hundred; 2: a won car of the
	 * user, within what it still owes after the ticket and the LB coins. [B] knows the user by sessionKey,
	 * [P] by userid.
	 */
	static Reply createOrder(Request r, boolean baidu) {
		State st = State.get();
		State.Account a = baidu ? r.account() : st.accountById(r.intParam("userid", -1));
		if (a == null) {
			return baidu ? Reply.invalidSession() : Reply.fail("用户不存在");
		}
		State.Wallet w = st.wallet(a.userId);
		String type = r.param("producttype");
		double amount = State.toDouble(r.param("amount"));
		double charge = State.toDouble(r.param("servicecharge"));
		String payType = r.param("paytype").isEmpty() ? "DEBITCARD" : r.param("paytype");
		if (amount <= 0) {
			return Reply.fail("支付金额不正确");
		}
		if (!payType.equals("DEBITCARD") && !payType.equals("CREDITCARD")) {
			return Reply.fail("请选择支付方式");
		}
		State.Order o = new State.Order();
		if ("1".equals(type) || "3".equals(type)) {
			if (amount < 100 || amount % 100 != 0) {
				return Reply.fail("请输入100整数倍金额");
			}
			if ("3".equals(type) && a.directAuth != 1) {
				return Reply.fail("您尚未开通直拍权限，不能充值押金");
			}
			o.title = "1".equals(type) ? "保证金充值" : "押金充值";
			o.id = "0";
		} else if ("2".equals(type)) {
			State.Deal d = st.deal(r.intParam("id", -1));
			if (d == null || d.userId != a.userId) {
				return Reply.fail("成交车辆不存在");
			}
			double owed = st.dealTotal(d) - d.amountPaid;
			if (d.payState == 1 || owed <= 0) {
				return Reply.fail("该车辆已付清");
			}
			int lb = (int) State.toDouble(r.param("lubaoMoney"));
			if (lb < 0 || lb > w.lbCoins) {
				return Reply.fail("路宝币余额不足");
			}
			int discount = 0;
			String ticketId = r.param("ticketid");
			if (!ticketId.isEmpty()) {
				State.Ticket t = st.ticket((int) State.toDouble(ticketId));
				if (t == null || t.userId != a.userId || WalletApi.ticketView(t).get("ticketState").getAsInt() != 1) {
					return Reply.fail("该优惠券不可使用");
				}
				State.Car c = st.car(d.auctionId);
				discount = c == null ? t.amount : (int) Math.min(t.amount, State.toDouble(c.comCost));
			}
			if (amount - charge + lb + discount > owed + 0.01) {
				return Reply.fail("支付金额超过待付金额" + State.money(owed) + "元");
			}
			State.Car c = st.car(d.auctionId);
			o.title = c == null ? "成交车辆付款" : c.auctionTitle;
			o.id = String.valueOf(d.auctionVehicleResultID);
			o.lubaoMoney = String.valueOf(lb);
			o.ticketid = ticketId;
			o.discountamount = String.valueOf(discount);
		} else {
			return Reply.fail("订单类型不正确");
		}
		o.orderno = st.nextOrderNo();
		o.producttype = type;
		o.amount = State.money(amount);
		o.servicecharge = State.money(charge);
		o.userid = String.valueOf(a.userId);
		o.paytype = payType;
		o.desc = o.title + " " + o.amount + "元";
		o.remark = o.title;
		o.sign = md5(o.orderno + o.amount + o.userid);
		o.createdAt = State.now();
		State.BankCard card = cardOf(a.userId, payType);
		if (card != null) {
			o.signPay = 1;
			o.isfirstpayment = 0;
			o.mobile = card.mobile;
			o.bankcode = card.gateId;
			o.usrbusiagreementid = card.usrBusiAgreemnetId;
			o.usrpayagreementid = card.usrPayAgreementId;
		} else {
			o.isfirstpayment = 1;
			o.bankcode = "";
		}
		st.orders.add(o);
		return Reply.ok("订单已生成", o);
	}

	/** the order of this user, or null */
	static State.Order orderOf(State.Account a, String orderno) {
		State.Order o = State.get().order(orderno);
		return o != null && a != null && o.userid.equals(String.valueOf(a.userId)) ? o : null;
	}

	/** the bank of the card number, which must cover the amount in one payment */
	static Reply checkBank(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		String cardNo = r.param("bankNo").replace(" ", "");
		JsonObject bank = st.bankOfCard(cardNo);
		if (!cardNo.matches("\\d{12,19}") || bank == null) {
			return Reply.fail("暂不支持该银行卡，请更换银行卡");
		}
		int limit = bank.get("singleLimit").getAsInt();
		if (State.toDouble(r.param("Amount")) > limit) {
			return Reply.fail("超出该银行卡单笔支付限额" + limit + "元");
		}
		JsonObject o = new JsonObject();
		o.addProperty("BankCode", bank.get("bankId").getAsString());
		o.addProperty("BankName", bank.get("bankName").getAsString());
		return Reply.ok(o);
	}

	/** checks the card holder's data and sends (keeps) an SMS code for the phone */
	static Reply smsCode(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Order o = orderOf(a, r.param("orderOn"));
		if (o == null) {
			return Reply.fail("订单不存在");
		}
		if ("1".equals(o.payState)) {
			return Reply.fail("订单已支付");
		}
		String phone = phoneOf(o, r.param("phoneNum"));
		Reply bad = checkCard(r.param("bankcardnum"), r.param("cardname"), r.param("idcard"), phone);
		if (bad != null) {
			return bad;
		}
		o.cardNo = r.param("bankcardnum").replace(" ", "");
		o.cardPhone = phone;
		st.issueCode(o.cardPhone);
		return Reply.ok("验证码已发送至" + mask(o.cardPhone), null);
	}

	static Reply checkCard(String cardNo, String name, String idCard, String phone) {
		cardNo = cardNo.replace(" ", "");
		if (!cardNo.matches("\\d{12,19}") || State.get().bankOfCard(cardNo) == null) {
			return Reply.fail("暂不支持该银行卡，请更换银行卡");
		}
		if (name.trim().isEmpty()) {
			return Reply.fail("请输入持卡人姓名");
		}
		if (!idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
			return Reply.fail("身份证号格式不正确");
		}
		if (!phone.matches("1\\d{10}")) {
			return Reply.fail("手机号格式不正确");
		}
		return null;
	}

	/** the phone the app sends: that of a bound card comes masked, as the app shows it ("138****0001") */
	static String phoneOf(State.Order o, String phone) {
		return o.signPay == 1 && o.mobile != null && mask(o.mobile).equals(phone) ? o.mobile : phone;
	}

	static String mask(String phone) {
		return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	/** [B] submit: success only for an order a test marked paid; otherwise the code is checked and the payment does not go through */
	static Reply submit(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Order o = orderOf(a, r.param("orderno"));
		if (o == null) {
			return Reply.fail("订单不存在");
		}
		if ("1".equals(o.payState)) {
			return Reply.ok("支付成功", null);
		}
		String phone = phoneOf(o, r.param("phoneNumber"));
		Reply bad = checkCard(r.param("bankcardnum"), r.param("cardname"), r.param("idcard"), phone);
		if (bad != null) {
			return bad;
		}
		if (!st.useCode(phone, r.param("SMSCode").trim())) {
			return Reply.fail("短信验证码错误");
		}
		o.cardNo = r.param("bankcardnum").replace(" ", "");
		o.cardPhone = phone;
		return Reply.fail(NOT_PAID);
	}

	/**
	 * [P] PaySubmit.aspx: with paymethod, the pay form of the order (RespPayment, the fields to type in payElements);
	 * without it, the pay page the app opens in its web view (PAY_URL), which shows the order unpaid.
	 */
	static Reply payForm(Request r) {
		State st = State.get();
		State.Order o = st.order(r.param("orderno"));
		if (o != null && r.has("userid") && !o.userid.equals(r.param("userid"))) {
			o = null;
		}
		if (!r.has("paymethod")) {
			String status = o == null ? "订单不存在" : "1".equals(o.payState) ? "已支付" : "待支付";
			return Reply.html("<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>"
					+ "<h3>订单支付</h3><p>订单编号：" + esc(r.param("orderno")) + "</p><p>支付金额：" + esc(r.param("price"))
					+ "元</p><p>支付状态：" + status + "</p></body></html>");
		}
		if (o == null) {
			return Reply.fail("订单不存在");
		}
		if ("1".equals(o.payState)) {
			return Reply.fail("订单已支付");
		}
		o.tradeNo = "T" + o.orderno;
		JsonObject p = new JsonObject();
		p.addProperty("trade_no", o.tradeNo);
		p.addProperty("paytype", o.paytype);
		p.addProperty("order_id", o.orderno);
		p.addProperty("ret_code", "0000");
		p.addProperty("ret_msg", "下单成功");
		if (o.signPay == 1) {
			p.addProperty("usrbusiagreementid", o.usrbusiagreementid);
			p.addProperty("usrpayagreementid", o.usrpayagreementid);
		}
		p.addProperty("isshowprotocol", o.signPay == 1 ? 0 : 1);
		p.addProperty("protocolurl", StandInServer.url("Help/CommiDebitAgreement.html"));
		p.addProperty("ordernumber", o.orderno);
		p.addProperty("amount", (int) State.toDouble(o.amount));
		JsonArray items = new JsonArray();
		if (o.signPay != 1) {
			item(items, "卡号", "card_id");
			item(items, "持卡人", "card_holder");
			item(items, "身份证号", "identity_code");
			if ("CREDITCARD".equals(o.paytype)) {
				item(items, "有效期", "valid_date");
				item(items, "CVV2", "cvv2");
			}
		}
		item(items, "手机号", "media_id");
		p.add("payElements", items);
		return Reply.ok(p);
	}

	static void item(JsonArray items, String title, String value) {
		JsonObject i = new JsonObject();
		i.addProperty("itemTitle", title);
		i.addProperty("itemValue", value);
		items.add(i);
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static State.Order orderByTrade(String tradeNo) {
		for (State.Order o : State.get().orders) {
			if (tradeNo.equals(o.tradeNo)) {
				return o;
			}
		}
		return null;
	}

	/** [P] the SMS code of the pay form: a new card must be complete, a bound one needs only the phone */
	static Reply umfCode(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Order o = orderByTrade(r.param("trade_no"));
		if (o == null || !o.userid.equals(String.valueOf(a.userId))) {
			return Reply.fail("订单不存在");
		}
		String phone = r.param("media_id");
		if (o.signPay != 1) {
			String id = r.has("identity_code") ? r.param("identity_code") : "000000000000000";
			Reply bad = checkCard(r.param("card_id"), r.param("card_holder"), id, phone);
			if (bad != null) {
				return bad;
			}
			if ("CREDITCARD".equals(o.paytype) && (!r.param("cvv2").matches("\\d{3}") || r.param("valid_date").isEmpty())) {
				return Reply.fail("请填写信用卡有效期和CVV2");
			}
			o.cardNo = r.param("card_id").replace(" ", "");
		} else if (!phone.matches("1\\d{10}")) {
			return Reply.fail("手机号格式不正确");
		}
		o.cardPhone = phone;
		st.issueCode(phone);
		return Reply.ok("验证码已发送至" + mask(phone), null);
	}

	/** [P] the pay result: success only for an order a test marked paid */
	static Reply umfResult(Request r) {
		State st = State.get();
		State.Order o = orderByTrade(r.param("trade_no"));
		if (o == null || !o.userid.equals(r.param("userId"))) {
			return Reply.fail("订单不存在");
		}
		if ("1".equals(o.payState)) {
			return Reply.ok("支付成功", null);
		}
		if (!st.useCode(r.param("media_id"), r.param("verify_code").trim())) {
			return Reply.fail("验证码错误");
		}
		return Reply.fail(NOT_PAID);
	}

	/** what a won car costs and what is paid, and the banks' one-payment limits */
	static Reply payInfo(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Deal d = st.deal(r.intParam("auctionVehicleResultID", -1));
		if (d == null || d.userId != a.userId) {
			return Reply.fail("成交车辆不存在");
		}
		State.Car c = st.car(d.auctionId);
		JsonObject o = new JsonObject();
		o.addProperty("carModel", c == null ? "" : c.auctionTitle);
		o.addProperty("totalAmount", String.valueOf((long) st.dealTotal(d)));
		o.addProperty("prepaid", String.valueOf((long) d.amountPaid));
		JsonArray banks = new JsonArray();
		for (JsonElement e : st.seedList("banks")) {
			JsonObject b = e.getAsJsonObject();
			banks.add(bankInfo(b, 1, b.get("singleLimit").getAsInt()));
			if (b.has("creditLimit")) {
				banks.add(bankInfo(b, 2, b.get("creditLimit").getAsInt()));
			}
		}
		o.add("bankInfo", banks);
		return Reply.ok(o);
	}

	static JsonObject bankInfo(JsonObject bank, int cardType, int limit) {
		JsonObject i = new JsonObject();
		i.addProperty("bankName", bank.get("bankName").getAsString());
		i.addProperty("bankCarType", cardType);
		i.addProperty("bankCarlimit", String.valueOf(limit));
		return i;
	}

	/** the user's bound cards, of one pay type or ("") all */
	static Reply cards(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		String payType = r.param("payType");
		List<State.BankCard> mine = new ArrayList<>();
		for (State.BankCard c : st.bankCards) {
			if (c.userId == a.userId && (payType.isEmpty() || payType.equals(c.payType))) {
				mine.add(c);
			}
		}
		return Reply.ok(WalletApi.array(mine));
	}

	static Reply unbind(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		for (Iterator<State.BankCard> it = st.bankCards.iterator(); it.hasNext(); ) {
			State.BankCard c = it.next();
			if (c.userId == a.userId && c.usrBusiAgreemnetId.equals(r.param("usrBusiAgreemnetId"))
					&& c.usrPayAgreementId.equals(r.param("usrPayAgreementId"))) {
				it.remove();
				return Reply.ok("解绑成功", null);
			}
		}
		return Reply.fail("银行卡不存在");
	}

	/** the banks that take cards of the type (1 debit, 2 credit) */
	static Reply supportCards(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		boolean credit = r.intParam("type", 1) == 2;
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : st.seedList("banks")) {
			JsonObject b = e.getAsJsonObject();
			if (credit && !b.has("creditLimit")) {
				continue;
			}
			JsonObject o = new JsonObject();
			o.addProperty("payType", credit ? "CREDITCARD" : "DEBITCARD");
			o.addProperty("gateId", b.get("bankId").getAsString());
			o.addProperty("bankName", b.get("bankName").getAsString());
			o.addProperty("iconUrl", b.get("iconUrl").getAsString());
			o.addProperty("tips", "单笔限额" + (credit ? b.get("creditLimit") : b.get("singleLimit")).getAsInt() + "元，单日限额"
					+ b.get("dayLimit").getAsInt() + "元");
			list.add(o);
		}
		JsonArray data = new JsonArray();
		for (JsonObject o : WalletApi.page(list, r, 100)) {
			data.add(o);
		}
		return Reply.ok(data);
	}
}
