// Stand-in backend for tests and the start command (not the app's real server): direct (直拍) and partner
// (伙伴拍) auctions with their quotes, the guarantee fund (保证金) with its bills and frozen parts, the
// direct-auction deposit (押金), withdrawals to a filed bank account, coupons, discount tickets, red packets
// and LB coins (路宝币) (endpoints.md §2 "Direct / partner auctions, deposits, wallet, payment").
// A quote freezes the car's frozenMoney once per user: from the deposit (直拍) or the guarantee fund (伙伴拍);
// when quoting ends, the losers' money is released (State.settleDirect).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletApi {

	/** per-user quote states of a direct/partner car, as the list adapter names them */
	static final String[] STATE_NAMES = {"", "您未设置报价", "您已设置报价", "您是最高价", "您已中标", "您未中标", "二次待报价", "请等待中标结果"};

	static void register(StandInServer s) {
		s.route("Api/DirectAuction/DirectAuctionList", r -> directList(r, 1));
		s.route("Api/PartnerAuction/PartnerAuctionList", r -> directList(r, 2));
		s.route("Api/DirectAuction/DirectAuctionDetails", r -> directDetail(r, 1));
		s.route("Api/PartnerAuction/PartnerAuctionDetails", r -> directDetail(r, 2));
		s.route("Api/DirectAuction/Quote", r -> quote(r, 1));
		s.route("Api/PartnerAuction/Quote", r -> quote(r, 2));
		s.route("api/DirectAuction/DepositList", WalletApi::depositList);
		s.route("api/PartnerAuction/LBCurrency", WalletApi::lbRecords);
		s.route("Api/PartnerAuction/GetLBCurrencyCount", WalletApi::lbCount);
		s.route("AuctionGuaranteeFund/GetAuctionGuaranteeFund.ashx", WalletApi::fundInfo);
		s.route("AuctionGuaranteeFund/GetAuctionGuaFundFreezeList.ashx", WalletApi::freezeList);
		s.route("AuctionGuaranteeFund/GetAuctionGuaFundBillList.ashx", WalletApi::billList);
		s.route("AuctionGuaranteeFund/getBankAccountfilingNew.ashx", WalletApi::bankAccount);
		s.route("AuctionGuaranteeFund/PostBankAccountfilingNew.ashx", WalletApi::saveBankAccount);
		s.route("AuctionGuaranteeFund/GetBankArea.ashx", WalletApi::bankAreas);
		s.route("AuctionGuaranteeFund/GetBankNumber.ashx", WalletApi::bankBranches);
		s.route("CouponInfo/GetCouponInfo.ashx", WalletApi::couponInfo);
		s.route("MyWallet/Coupons.ashx", WalletApi::ticketList);
		s.route("MyWallet/Redbag.ashx", r -> redBags(r, 1));
		s.route("MyWallet/DealRedbag.ashx", r -> redBags(r, 2));
		s.route("MyWallet/GetRedbag.ashx", WalletApi::claimRedBag);
	}

	// ---- helpers shared by PayApi, MemberApi and ToolsApi ----

	/** an object of State as reply JSON, without its owner and the given internal keys */
	static JsonObject view(Object o, String... drop) {
		JsonObject j = Reply.GSON.toJsonTree(o).getAsJsonObject();
		j.remove("userId");
		for (String d : drop) {
			j.remove(d);
		}
		return j;
	}

	/** one page (currentPage, pageSize) of a list */
	static <T> List<T> page(List<T> all, Request r, int defSize) {
		int size = r.pageSize(defSize);
		int from = (r.page() - 1) * size;
		if (from >= all.size()) {
			return new ArrayList<>();
		}
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static JsonArray array(List<?> list, String... drop) {
		JsonArray a = new JsonArray();
		for (Object o : list) {
			a.add(view(o, drop));
		}
		return a;
	}

	/** a number as JSON: whole numbers without ".0" */
	static Number num(double v) {
		return v == Math.rint(v) ? (Number) Long.valueOf((long) v) : (Number) Double.valueOf(v);
	}

	static boolean isInt(String s) {
		return s != null && s.trim().matches("\\d{1,9}");
	}

	/** the seed object of a list by the value of one key, or null */
	static JsonObject find(JsonArray list, String key, String value) {
		for (JsonElement e : list) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(key) && o.get(key).getAsString().equals(value)) {
				return o;
			}
		}
		return null;
	}

	static String str(JsonObject o, String key) {
		return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	// ---- direct and partner auctions ----

	/** the car's extra facts of data.json "directCarExtras" (score, freeShipping, quick, gearbox, ...) */
	static JsonObject extras(State.DirectCar d) {
		JsonObject o = find(State.get().seedList("directCarExtras"), "carId", String.valueOf(d.carId));
		return o == null ? new JsonObject() : o;
	}

	static double mileage(State.DirectCar d) {
		String m = d.mileage == null ? "" : d.mileage.replaceAll("[^0-9.]", "");
		return m.isEmpty() ? Double.MAX_VALUE : State.toDouble(m);
	}

	static String typeName(String type) {
		if (type != null && type.matches("[1-8]")) {
			return State.TYPE_NAMES[Integer.parseInt(type) - 1];
		}
		return type == null ? "" : type;
	}

	/** the user's state of the car (1-7 of STATE_NAMES) */
	static int userState(State.DirectCar d, int userId) {
		boolean quoted = d.quotes.containsKey(userId);
		boolean highest = quoted && String.valueOf(userId).equals(d.highestUserId);
		if (d.state == 1) {
			if (!quoted) {
				return 1;
			}
			return d.kind == 1 && highest ? 3 : 2;
		}
		return highest ? 4 : 5;
	}

	static String userStateName(State.DirectCar d, int userId) {
		int s = userState(d, userId);
		if (s == 5 && !d.quotes.containsKey(userId)) {
			return "报价已结束";
		}
		return STATE_NAMES[s];
	}

	static long msLeft(State.DirectCar d) {
		return d.state == 1 ? Math.max(0, d.endAt - System.currentTimeMillis()) : 0;
	}

	/**
	 * filterType: 0 recommended (quoting first, ending soonest); direct: 1 best score, 2 lowest mileage, 3 free delivery
	 * (包邮), 4 quick (秒拍); partner, by the user's own state of the car: 1 quoted (已报价, state 2), 2 waiting for the
	 * result (请等待结果, state 3), 3 entrust confirmed (已确认委托, state 4)
	 */
	static Reply directList(Request r, int kind) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		st.settleDirect();
		int filter = r.intParam("filterType", 0);
		List<State.DirectCar> list = new ArrayList<>();
		for (State.DirectCar d : st.directCars) {
			JsonObject x = extras(d);
			if (d.kind != kind || (kind == 2 ? filter > 0 && userState(d, a.userId) != filter + 1
					: (filter == 3 && !"1".equals(str(x, "freeShipping"))) || (filter == 4 && !"1".equals(str(x, "quick"))))) {
				continue;
			}
			list.add(d);
		}
		Comparator<State.DirectCar> order;
		if (kind == 1 && filter == 1) {
			order = Comparator.comparingDouble(d -> -State.toDouble(str(extras(d), "score")));
		} else if (kind == 1 && filter == 2) {
			order = Comparator.comparingDouble(WalletApi::mileage);
		} else {
			order = Comparator.<State.DirectCar>comparingInt(d -> d.state).thenComparingLong(d -> d.endAt);
		}
		list.sort(order);
		List<State.DirectCar> rows = page(list, r, 10);
		if (rows.isEmpty() && r.page() == 1) {
			return Reply.empty(kind == 1 ? "抱歉！暂无直拍车辆" : "抱歉！暂无伙伴拍车辆");
		}
		JsonArray data = new JsonArray();
		for (State.DirectCar d : rows) {
			JsonObject o = new JsonObject();
			o.addProperty("carId", d.carId);
			o.addProperty("location", d.location);
			o.addProperty("auctionTitle", d.auctionTitle);
			o.addProperty("licenseNO", d.licenseNO);
			o.addProperty("quoteEndTime", State.time(d.endAt).substring(0, 16).replace('/', '-'));
			o.addProperty("thumbUrl", d.thumbUrl);
			o.addProperty("registerDate", d.registerDate);
			o.addProperty("state", userState(d, a.userId));
			o.addProperty("type", typeName(d.type));
			o.addProperty("stateName", userStateName(d, a.userId));
			data.add(o);
		}
		return Reply.ok(data);
	}

	static Reply directDetail(Request r, int kind) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		st.settleDirect();
		State.DirectCar d = st.directCar(r.intParam("carId", -1));
		if (d == null || d.kind != kind) {
			return Reply.fail("该车辆不存在或已下架");
		}
		JsonObject o = extras(d).deepCopy();
		o.remove("carId");
		Integer mine = d.quotes.get(a.userId);
		int used = d.times.getOrDefault(a.userId, 0);
		o.addProperty("vin", d.vin);
		o.addProperty("auctionTitle", d.auctionTitle);
		o.addProperty("lisenceNo", d.licenseNO);
		o.addProperty("licenseNumber", d.licenseNO);
		o.addProperty("registerDate", d.registerDate);
		o.addProperty("state", userState(d, a.userId));
		o.addProperty("stateName", userStateName(d, a.userId));
		o.addProperty("highestUserId", d.highestUserId);
		o.addProperty("type", typeName(d.type));
		o.addProperty("isAttention", st.isFollowed(a.userId, d.carId) ? 1 : 0);
		o.addProperty("currentPrice", String.valueOf(d.currentPrice));
		o.addProperty("myQuotePrice", String.valueOf(mine == null ? 0 : mine));
		o.addProperty("cooperatePrice", String.valueOf(mine == null ? 0 : mine));
		o.addProperty("location", d.location);
		o.addProperty("color", d.color);
		o.addProperty("mileage", d.mileage);
		o.addProperty("times", Math.max(0, d.maxTimes - used));
		o.addProperty("beginPrice", String.valueOf(d.beginPrice));
		o.addProperty("frozenMoney", d.frozenMoney);
		o.addProperty("endAuctionTime", String.valueOf(msLeft(d)));
		o.addProperty("locationName", d.locationName);
		o.addProperty("locationLng", d.locationLng);
		o.addProperty("locationLat", d.locationLat);
		o.addProperty("linkManName", d.linkManName);
		o.addProperty("phoneNumber", d.phoneNumber);
		o.add("carPicures", d.carPicures != null ? d.carPicures : st.seedList("carPictures"));
		o.add("conditionPictures", d.conditionPictures != null ? d.conditionPictures : st.seedList("conditionPictures"));
		return Reply.ok(o);
	}

	/** a sealed quote: a whole hundred above the start price and the user's last quote, within the quotes left */
	static Reply quote(Request r, int kind) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.DirectCar d = st.directCar(r.intParam("carId", -1));
		if (d == null || d.kind != kind) {
			return Reply.fail("该车辆不存在或已下架");
		}
		State.Wallet w = st.wallet(a.userId);
		if (a.level <= 1) {
			return Reply.fail("请先完成会员认证");
		}
		if (kind == 1 && a.directAuth != 1) {
			return Reply.fail("您尚未开通直拍权限");
		}
		if (kind == 2 && w.partnerAuth != 1) {
			return Reply.fail("您尚未开通伙伴拍权限");
		}
		if (d.state != 1 || msLeft(d) <= 0) {
			return Reply.fail("报价已结束");
		}
		int used = d.times.getOrDefault(a.userId, 0);
		if (used >= d.maxTimes) {
			return Reply.fail("您的报价次数已用完");
		}
		String text = r.param("price").trim();
		if (!isInt(text) || Integer.parseInt(text) < 100 || Integer.parseInt(text) % 100 != 0) {
			return Reply.fail("请输入100整数倍金额");
		}
		int price = Integer.parseInt(text);
		if (price <= d.beginPrice) {
			return Reply.fail("提交金额必须高于起投价");
		}
		Integer mine = d.quotes.get(a.userId);
		if (mine != null && price <= mine) {
			return Reply.fail("报价须高于您上次的报价" + mine + "元");
		}
		if (mine == null) {
			double money = State.toDouble(d.frozenMoney);
			if (kind == 1) {
				if (w.deposit - w.depositFrozen < money) {
					return Reply.fail("您的可用押金不足" + State.money(money) + "元，请先充值");
				}
				w.depositFrozen += money;
			} else {
				if (st.validFund(a) < money) {
					return Reply.fail("您的可用保证金不足" + State.money(money) + "元，请先充值");
				}
				State.Freeze f = st.freezeFund(a, money, "伙伴拍报价冻结", "direct:" + d.carId);
				f.carNo = String.valueOf(d.carId);
				f.carCompany = d.location;
				f.carLisence = d.licenseNO;
				f.carBrand = d.auctionTitle;
			}
		}
		d.quotes.put(a.userId, price);
		d.times.put(a.userId, used + 1);
		if (price > d.currentPrice || d.highestUserId == null || d.highestUserId.isEmpty()) {
			d.currentPrice = Math.max(d.currentPrice, price);
			d.highestUserId = String.valueOf(a.userId);
		}
		StandInServer.pushDirect(String.valueOf(d.carId), 4, "报价更新", st.directBidding(d));
		JsonObject o = new JsonObject();
		o.addProperty("myPrice", price);
		o.addProperty("times", d.maxTimes - used - 1);
		return Reply.ok("报价成功", o);
	}

	// ---- deposit (押金) and LB coins (路宝币) ----

	static Reply depositList(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		st.settleDirect();
		State.Wallet w = st.wallet(a.userId);
		List<State.DepositRecord> mine = new ArrayList<>();
		for (State.DepositRecord d : st.depositRecords) {
			if (d.userId == a.userId) {
				mine.add(0, d);
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("amountTotal", num(w.deposit));
		o.add("records", array(page(mine, r, 10)));
		return Reply.ok(o);
	}

	/** type 1 spent, 2 got; amountTotal is the balance, used what was spent */
	static Reply lbRecords(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Wallet w = st.wallet(a.userId);
		int type = r.intParam("type", 1);
		List<State.LbRecord> mine = new ArrayList<>();
		for (State.LbRecord l : st.lbRecords) {
			if (l.userId == a.userId && l.type == type) {
				mine.add(0, l);
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("amountTotal", w.lbCoins);
		o.addProperty("used", w.lbUsed);
		o.add("records", array(page(mine, r, 10), "type"));
		return Reply.ok(o);
	}

	/** the balance, and the coins already paid on this won car */
	static Reply lbCount(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		String vehicle = r.param("vehicleID");
		int used = 0;
		for (State.Order o : st.orders) {
			if ("1".equals(o.payState) && "2".equals(o.producttype) && vehicle.equals(o.id) && o.userid.equals(String.valueOf(a.userId))) {
				used += (int) State.toDouble(o.lubaoMoney);
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("amount", st.wallet(a.userId).lbCoins);
		o.addProperty("used", used);
		return Reply.ok(o);
	}

	// ---- guarantee fund (保证金) ----

	static Reply fundInfo(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		st.settleDirect();
		State.Wallet w = st.wallet(a.userId);
		double valid = st.validFund(a);
		JsonObject o = new JsonObject();
		o.addProperty("fund", a.fund);
		o.addProperty("frozenFund", a.frozenFund);
		o.addProperty("validFund", valid);
		o.addProperty("isCheckExtract", valid > 0 ? 1 : 0);
		o.addProperty("isCheckMessage", valid > 0 ? "" : "暂无可提取的保证金");
		o.addProperty("extractionMargin", w.extracting > 0 ? "提取中：" + State.money(w.extracting) + "元" : "");
		return Reply.ok(o);
	}

	/** the frozen parts still frozen, newest first, after lastId (page 1 starts at the newest: the app sends
	 *  the last id it holds also when it reloads page 1) */
	static Reply freezeList(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		st.settleDirect();
		int lastId = r.page() > 1 ? r.intParam("lastId", 0) : 0;
		List<State.Freeze> mine = new ArrayList<>();
		for (State.Freeze f : st.freezes) {
			if (f.userId == a.userId && "冻结中".equals(f.frozenStatus) && (lastId <= 0 || f.frozenId < lastId)) {
				mine.add(f);
			}
		}
		mine.sort(Comparator.comparingInt((State.Freeze f) -> f.frozenId).reversed());
		return Reply.ok(array(mine.subList(0, Math.min(mine.size(), r.pageSize(30))), "source"));
	}

	/** the bills, newest first, after lastId (as freezeList) */
	static Reply billList(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		int lastId = r.page() > 1 ? r.intParam("lastId", 0) : 0;
		List<State.Bill> mine = new ArrayList<>();
		for (State.Bill b : st.bills) {
			if (b.userId == a.userId && (lastId <= 0 || b.billId < lastId)) {
				mine.add(b);
			}
		}
		mine.sort(Comparator.comparingInt((State.Bill b) -> b.billId).reversed());
		return Reply.ok(array(mine.subList(0, Math.min(mine.size(), r.pageSize(30)))));
	}

	// ---- withdrawal to a bank account ----

	/** what may be withdrawn: type 1 the guarantee fund not frozen, type 2 the deposit not frozen */
	static int margin(State.Account a, State.Wallet w, int type) {
		State st = State.get();
		return (int) (type == 2 ? Math.max(0, w.deposit - w.depositFrozen) : st.validFund(a));
	}

	static String permission(State.Account a, State.Wallet w) {
		return (a.directAuth == 1 ? "1" : "") + (w.partnerAuth == 1 ? "2" : "");
	}

	static Reply bankAccount(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		st.settleDirect();
		State.Wallet w = st.wallet(a.userId);
		int type = r.intParam("type", 1);
		JsonObject o = new JsonObject();
		o.addProperty("accountName", a.userName);
		o.addProperty("identityCode", w.identityCode);
		o.addProperty("accountNumber", w.accountNumber);
		o.addProperty("marginAmount", margin(a, w, type));
		o.addProperty("accountPhoneNumber", a.phone);
		o.addProperty("accountBank", w.accountBank);
		o.addProperty("accountBankName", w.accountBankName);
		o.addProperty("accountBankId", w.accountBankId);
		o.addProperty("accountBankProvinceName", w.accountBankProvinceName);
		o.addProperty("accountBankProvinceId", w.accountBankProvinceId);
		o.addProperty("accountBankCityName", w.accountBankCityName);
		o.addProperty("accountBankCityId", w.accountBankCityId);
		o.addProperty("accountBankAreaName", w.accountBankAreaName);
		o.addProperty("accountBranchBankNumber", w.accountBranchBankNumber);
		o.addProperty("status", w.status);
		o.addProperty("userpermission", permission(a, w));
		JsonArray provinces = new JsonArray();
		for (JsonElement e : st.seedList("regions")) {
			JsonObject p = e.getAsJsonObject();
			JsonObject po = new JsonObject();
			po.addProperty("provinceId", str(p, "provinceId"));
			po.addProperty("provinceName", str(p, "provinceName"));
			JsonArray cities = new JsonArray();
			for (JsonElement c : p.getAsJsonArray("cities")) {
				JsonObject co = new JsonObject();
				co.addProperty("cityId", str(c.getAsJsonObject(), "cityId"));
				co.addProperty("cityName", str(c.getAsJsonObject(), "cityName"));
				cities.add(co);
			}
			po.add("cityList", cities);
			provinces.add(po);
		}
		o.add("provinceList", provinces);
		JsonArray banks = new JsonArray();
		for (JsonElement e : st.seedList("banks")) {
			JsonObject b = new JsonObject();
			b.addProperty("bankId", str(e.getAsJsonObject(), "bankId"));
			b.addProperty("bankName", str(e.getAsJsonObject(), "bankName"));
			banks.add(b);
		}
		o.add("bankList", banks);
		return Reply.ok(o);
	}

	/** the seed city of data.json "regions" by its id, or null */
	static JsonObject city(String cityId) {
		for (JsonElement e : State.get().seedList("regions")) {
			JsonObject c = find(e.getAsJsonObject().getAsJsonArray("cities"), "cityId", cityId);
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	/** the province holding the city */
	static JsonObject provinceOf(String cityId) {
		for (JsonElement e : State.get().seedList("regions")) {
			if (find(e.getAsJsonObject().getAsJsonArray("cities"), "cityId", cityId) != null) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** the seed bank by its name or (as the branch search sends it) its id */
	static JsonObject bankByName(String name) {
		JsonObject b = find(State.get().seedList("banks"), "bankName", name);
		return b != null ? b : find(State.get().seedList("banks"), "bankId", name);
	}

	/** the branches of a bank in a city: its city branch (分行, number ...000) and one sub-branch (支行) per district */
	static Map<String, String> branches(JsonObject bank, JsonObject city) {
		Map<String, String> m = new LinkedHashMap<>();
		String prefix = str(bank, "cnaps") + str(city, "cityId");
		String cityName = str(city, "cityName");
		m.put(prefix + "000", str(bank, "bankName") + cityName + "分行");
		JsonArray areas = city.getAsJsonArray("areas");
		for (int i = 0; areas != null && i < areas.size(); i++) {
			m.put(prefix + String.format("%03d", i + 1), str(bank, "bankName") + cityName + areas.get(i).getAsString() + "支行");
		}
		return m;
	}

	static Reply bankAreas(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject c = city(r.param("cityCode"));
		if (c == null) {
			return Reply.fail("请选择开户省份城市");
		}
		return Reply.ok(c.getAsJsonArray("areas"));
	}

	/** branches of the bank in the city (and district, if given) whose name holds searchKey */
	static Reply bankBranches(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject bank = bankByName(r.param("accountBankName"));
		JsonObject c = city(r.param("accountBankCityId"));
		if (bank == null) {
			return Reply.fail("请选择开户行");
		}
		if (c == null) {
			return Reply.fail("请选择开户省份城市");
		}
		String area = r.param("accountBankAreaName");
		String key = r.param("searchKey").trim();
		JsonArray data = new JsonArray();
		for (Map.Entry<String, String> b : branches(bank, c).entrySet()) {
			boolean inArea = area.isEmpty() || b.getValue().contains(area) || b.getKey().endsWith("000");
			if (inArea && (key.isEmpty() || b.getValue().contains(key))) {
				JsonObject o = new JsonObject();
				o.addProperty("bankBranchNumber", b.getKey());
				o.addProperty("bankBranchName", b.getValue());
				data.add(o);
			}
		}
		return Reply.ok(data);
	}

	/** files the bank account and asks for a withdrawal: type 1 the guarantee fund (frozen meanwhile), type 2 the deposit */
	static Reply saveBankAccount(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		st.settleDirect();
		State.Wallet w = st.wallet(a.userId);
		int type = r.intParam("type", 1);
		String amountText = r.param("extractMarginNumber").trim();
		if (!isInt(amountText) || Integer.parseInt(amountText) <= 0) {
			return Reply.fail("提取金额不能为空");
		}
		int amount = Integer.parseInt(amountText);
		if (amount > margin(a, w, type)) {
			return Reply.fail(type == 2 ? "提取金额不能超过可提取押金" : "提取金额不能超过可用保证金");
		}
		JsonObject bank = bankByName(r.param("accountBankName"));
		if (bank == null) {
			return Reply.fail("开户行不能为空");
		}
		JsonObject c = city(r.param("accountBankCityId"));
		JsonObject p = provinceOf(r.param("accountBankCityId"));
		if (c == null || !str(p, "provinceId").equals(r.param("accountBankProvinceId"))) {
			return Reply.fail("开户行省/市不能为空");
		}
		String branch = branches(bank, c).get(r.param("accountBranchBankNumber"));
		if (branch == null) {
			return Reply.fail("请选择开户支行");
		}
		String number = r.param("accountNumber").replace(" ", "");
		if (!number.matches("\\d{10,25}")) {
			return Reply.fail("收款账号格式不正确");
		}
		w.accountNumber = number;
		w.accountBank = branch;
		w.accountBankName = str(bank, "bankName");
		w.accountBankId = str(bank, "bankId");
		w.accountBankProvinceName = str(p, "provinceName");
		w.accountBankProvinceId = str(p, "provinceId");
		w.accountBankCityName = str(c, "cityName");
		w.accountBankCityId = str(c, "cityId");
		w.accountBankAreaName = r.param("accountBankAreaName");
		w.accountBranchBankNumber = r.param("accountBranchBankNumber");
		w.status = 1;
		if (type == 2) {
			w.depositFrozen += amount;
			st.addDepositRecord(a.userId, 2, amount, "直拍押金", "");
			return Reply.ok("提交成功，提取押金" + amount + "元，预计三个工作日内到账", null);
		}
		State.Freeze f = st.freezeFund(a, amount, "申请提取保证金", "extract");
		f.carNo = "";
		w.extracting += amount;
		st.addBill(a, 4, amount, "申请提取保证金");
		return Reply.ok("提交成功，申请金额" + amount + "元已冻结，预计三个工作日内到账", null);
	}

	// ---- coupons, discount tickets, red packets ----

	/** 1 unused, 2 used, 3 expired */
	static int couponType(State.Coupon c) {
		if (c.used) {
			return 2;
		}
		return c.validDate != null && c.validDate.compareTo(State.today()) < 0 ? 3 : 1;
	}

	/** counts of the three kinds, and one page of the asked kind grouped by face value and date */
	static Reply couponInfo(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		int type = r.intParam("type", 1);
		int[] counts = new int[4];
		Map<String, JsonObject> groups = new LinkedHashMap<>();
		List<State.Coupon> mine = new ArrayList<>();
		for (State.Coupon c : st.coupons) {
			if (c.userId == a.userId) {
				mine.add(c);
			}
		}
		mine.sort(Comparator.comparing((State.Coupon c) -> c.validDate));
		String soon = State.day("+7");
		for (State.Coupon c : mine) {
			int t = couponType(c);
			counts[t]++;
			if (t != type) {
				continue;
			}
			String key = c.couponFaceValue + "|" + c.validDate;
			JsonObject g = groups.get(key);
			if (g == null) {
				g = new JsonObject();
				g.addProperty("couponFaceValue", c.couponFaceValue);
				g.addProperty("count", 0);
				g.addProperty("willExpire", t == 1 && c.validDate.compareTo(soon) <= 0 ? 1 : 0);
				g.addProperty("validDate", c.validDate);
				groups.put(key, g);
			}
			g.addProperty("count", g.get("count").getAsInt() + 1);
		}
		JsonArray list = new JsonArray();
		for (JsonObject g : page(new ArrayList<>(groups.values()), r, 10)) {
			list.add(g);
		}
		JsonObject o = new JsonObject();
		o.addProperty("unUseCount", counts[1]);
		o.addProperty("usedCount", counts[2]);
		o.addProperty("expireCount", counts[3]);
		o.add("list", list);
		return Reply.ok(o);
	}

	/** RespDiscountTicket; ticketState 1 usable, 4 used, 6 expired */
	static JsonObject ticketView(State.Ticket t) {
		JsonObject o = new JsonObject();
		int state = t.used ? 4 : t.validDate != null && t.validDate.compareTo(State.today()) < 0 ? 6 : 1;
		o.addProperty("ticketId", t.ticketId);
		o.addProperty("ticketName", t.ticketName);
		o.addProperty("overdueDays", state == 4 ? "已使用" : state == 6 ? "已过期" : "有效期至" + t.validDate);
		o.addProperty("useDirections", t.useDirections);
		o.addProperty("ticketState", state);
		o.addProperty("amount", t.amount);
		return o;
	}

	/** the user's discount tickets, usable ones first */
	static List<JsonObject> ticketsOf(int userId) {
		List<JsonObject> list = new ArrayList<>();
		for (State.Ticket t : State.get().tickets) {
			if (t.userId == userId) {
				list.add(ticketView(t));
			}
		}
		list.sort(Comparator.comparingInt(o -> o.get("ticketState").getAsInt()));
		return list;
	}

	static Reply ticketList(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray data = new JsonArray();
		for (JsonObject o : page(ticketsOf(a.userId), r, 10)) {
			data.add(o);
		}
		return Reply.ok(data);
	}

	static int redBagState(State.RedBag b) {
		if ((b.ticketState == 1 || b.ticketState == 2) && b.validTime != null && b.validTime.compareTo(State.today()) < 0) {
			return 4;
		}
		return b.ticketState;
	}

	/** type 1 bid red packets (路宝红包), 2 deal red packets; unclaimed first, then newest */
	static Reply redBags(Request r, int type) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		List<State.RedBag> mine = new ArrayList<>();
		for (State.RedBag b : st.redBags) {
			if (b.userId == a.userId && b.type == type) {
				mine.add(b);
			}
		}
		mine.sort(Comparator.comparingInt(WalletApi::redBagState).thenComparing(Comparator.comparingInt((State.RedBag b) -> b.ticketId).reversed()));
		JsonArray data = new JsonArray();
		for (State.RedBag b : page(mine, r, 10)) {
			JsonObject o = view(b);
			o.addProperty("ticketState", redBagState(b));
			data.add(o);
		}
		return Reply.ok(data);
	}

	/** claims a bid red packet: its amount goes into the LB coins */
	static Reply claimRedBag(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		int id = r.intParam("ticketId", -1);
		for (State.RedBag b : st.redBags) {
			if (b.ticketId == id && b.userId == a.userId && b.type == 1) {
				int state = redBagState(b);
				if (state == 4) {
					return Reply.fail("该红包已过期");
				}
				if (state != 1) {
					return Reply.fail("该红包已领取");
				}
				b.ticketState = 2;
				State.Wallet w = st.wallet(a.userId);
				w.lbCoins += b.amount;
				st.addLbRecord(a.userId, 2, b.amount, "领取路宝红包", b.licensePlate, b.roundName);
				return Reply.ok("领取成功，" + b.amount + "路宝币已到账", null);
			}
		}
		return Reply.fail("红包不存在");
	}
}
