// Stand-in backend for tests and the start command (not the app's real server): home page, messages,
// user info and member level, sign-in, integral, prompts, the ad, agreements, uploads and the
// operation log (endpoints.md §2 "Account, home, misc", §1 "Uploads").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeApi {

	static void register(StandInServer s) {
		s.route("ChannelData/gethomeinfo.ashx", HomeApi::homeInfo);
		s.route("JPushMsg/GetUserJPushMsgNum.ashx", HomeApi::messageCount);
		s.route("JPushMsg/GetUserJPushMsg.ashx", HomeApi::messages);
		s.route("JPushMsg/JPushMsgSetRead.ashx", HomeApi::messageRead);
		s.route("UserInfo/GetUserInfo.ashx", HomeApi::userInfo);
		s.route("UserInfo/SplitBirthRedBag.ashx", HomeApi::birthRedBag);
		s.route("UserInfo/UserConfirm.ashx", HomeApi::userConfirm);
		s.route("UserInfo/MemberLevel.ashx", HomeApi::memberLevel);
		s.route("Sign/GetSign.ashx", HomeApi::getSign);
		s.route("Sign/SignNow.ashx", HomeApi::signNow);
		s.route("Integral/GetIntegral.ashx", HomeApi::integral);
		s.route("Integral/GetIntegralDetail.ashx", HomeApi::integralDetail);
		s.route("Integral/GetRecordOfExchange.ashx", HomeApi::integralExchanges);
		s.route("Common/GetPromptInfo.ashx", HomeApi::prompts);
		s.route("Common/submitPromptInfo.ashx", HomeApi::submitPrompt);
		s.route("Common/guidePage.ashx", HomeApi::advertisement);
		s.route("Common/GetAgreementInfo.ashx", HomeApi::agreementInfo);
		s.route("Common/AgreeRules.ashx", HomeApi::agreeRules);
		s.route("api/Arbitration/postImg.ashx", r -> upload(r, true));
		s.route("Common/postImg.ashx", r -> upload(r, false));
		s.route("api/Common/OpreateLog", HomeApi::operateLog);
		s.route("Product/*", HomeApi::pointsMall);
	}

	/** the round shown on the home page: the first (by start) that still has cars to auction, or null */
	static State.Round currentRound() {
		State st = State.get();
		List<State.Round> rounds = new ArrayList<>(st.rounds);
		rounds.sort(Comparator.comparingLong(r -> r.startAt));
		for (State.Round r : rounds) {
			for (State.Car c : st.cars) {
				if (c.roundId == r.roundId && HallApi.open(c)) {
					return r;
				}
			}
		}
		return null;
	}

	static Reply homeInfo(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null && !r.guest()) {
			return Reply.invalidSession();
		}
		JsonObject o = new JsonObject();
		int carCount = 0;
		int attention = 0;
		int fav = 0;
		boolean message = false;
		for (State.Car c : st.cars) {
			if (HallApi.open(c)) {
				carCount++;
				if (a != null && HallApi.likes(a.userId, c)) {
					fav++;
				}
			}
			if (a != null && st.isFollowed(a.userId, c.auctionId)) {
				attention++;
				message |= st.carMessages.contains(a.userId + ":" + c.auctionId);
			}
		}
		o.addProperty("carCount", carCount);
		o.addProperty("recommendCount", carCount);
		o.addProperty("attentionCount", attention);
		o.addProperty("favCount", fav);
		o.addProperty("isHaveMessage", message ? 1 : 0);
		int zp = 0;
		for (State.DirectCar d : st.directCars) {
			zp += d.state == 1 ? 1 : 0;
		}
		o.addProperty("zpCarCount", zp);
		State.Round round = currentRound();
		List<State.Round> rounds = new ArrayList<>(st.rounds);
		rounds.sort(Comparator.comparingLong(x -> x.startAt));
		o.addProperty("auctionTotal", rounds.size());
		if (round != null) {
			o.addProperty("auctionName", round.roundName);
			o.addProperty("auctionStartTime", State.time(round.startAt));
			o.addProperty("auctionIndex", rounds.indexOf(round) + 1);
			o.addProperty("roundId", round.roundId);
			o.addProperty("agreementCode", round.agreementCode);
		} else {
			o.addProperty("auctionName", "");
			o.addProperty("auctionStartTime", "");
			o.addProperty("auctionIndex", 0);
			o.addProperty("roundId", -1);
			o.addProperty("agreementCode", "");
		}
		o.addProperty("isAgreeAgreement", a == null ? 1 : a.isAgreeAgreement);
		o.addProperty("level", a == null ? -1 : a.level);
		o.addProperty("isShowbirthRedBag", a != null && a.birthRedBag > 0 ? 1 : 0);
		o.addProperty("isShowUpgradeLevel", a == null ? 0 : a.isShowUpgradeLevel);
		o.addProperty("authState", a == null ? 1 : a.authState);
		o.addProperty("directAuth", a == null ? 0 : a.directAuth);
		o.addProperty("isRedPackage", false);
		// bannerActionParms keep their "{userId}" placeholder: the app fills it in
		o.add("bannerList", st.seedList("banners").deepCopy());
		return Reply.ok(o);
	}

	// ---- messages (JPush message centre), seeded in data.json "messages" ----

	static List<JsonObject> messagesOf(int userId) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : State.get().seedList("messages")) {
			if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	static Reply messageCount(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		int n = 0;
		for (JsonObject m : messagesOf(a.userId)) {
			n += m.get("isRead").getAsBoolean() ? 0 : 1;
		}
		JsonObject o = new JsonObject();
		o.addProperty("msgCount", n);
		return Reply.ok(o);
	}

	static Reply messages(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray all = new JsonArray();
		for (JsonObject m : messagesOf(a.userId)) {
			JsonObject c = m.deepCopy();
			c.remove("userId");
			all.add(c);
		}
		JsonObject o = new JsonObject();
		o.add("msgList", r.page(all, 10));
		return Reply.ok(o);
	}

	static Reply messageRead(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		for (JsonObject m : messagesOf(a.userId)) {
			if (m.get("msgID").getAsString().equals(r.param("msgID"))) {
				m.addProperty("isRead", true);
				return Reply.ok(null);
			}
		}
		return Reply.fail("消息不存在");
	}

	// ---- user info ----

	static Reply userInfo(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject o = new JsonObject();
		o.addProperty("userName", a.userName);
		o.addProperty("avatar", a.avatar == null ? "" : a.avatar);
		o.addProperty("level", a.level);
		o.addProperty("fund", a.fund);
		o.addProperty("validFund", st.validFund(a));
		o.addProperty("integralNum", a.integralNum);
		int attention = 0;
		int bid = 0;
		for (State.Car c : st.cars) {
			attention += st.isFollowed(a.userId, c.auctionId) ? 1 : 0;
			bid += c.bidders.contains(a.userId) ? 1 : 0;
		}
		int waitPay = 0;
		int waitBring = 0;
		int waitTransfer = 0;
		List<State.Deal> deals = st.dealsOf(a.userId);
		for (State.Deal d : deals) {
			String status = HallApi.dealStatus(d);
			waitPay += "1".equals(status) ? 1 : 0;
			waitBring += "2".equals(status) ? 1 : 0;
			waitTransfer += "3".equals(status) ? 1 : 0;
		}
		o.addProperty("attentionCount", attention);
		o.addProperty("bidCount", bid);
		o.addProperty("buyCount", deals.size());
		o.addProperty("waitPayCount", waitPay);
		o.addProperty("waitBringCount", waitBring);
		o.addProperty("waitTransferCount", waitTransfer);
		o.addProperty("vipPhone", a.vipPhone == null ? "" : a.vipPhone);
		o.addProperty("personCertificationState", a.personCertificationState);
		o.addProperty("companyCertificationState", a.companyCertificationState);
		o.addProperty("isShowbirthRedBag", a.birthRedBag > 0 ? 1 : 0);
		o.addProperty("isShowUpgradeLevel", a.isShowUpgradeLevel);
		return Reply.ok(o);
	}

	/** pays the birthday money into the deposit fund, once */
	static Reply birthRedBag(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		if (a.birthRedBag <= 0) {
			return Reply.fail("生日礼金已领取");
		}
		JsonObject o = new JsonObject();
		o.addProperty("birthRedBagAmount", String.valueOf((int) a.birthRedBag));
		a.fund += a.birthRedBag;
		a.birthRedBag = 0;
		return Reply.ok(o);
	}

	/** the upgrade notice was seen */
	static Reply userConfirm(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		a.isShowUpgradeLevel = 0;
		return Reply.ok(null);
	}

	/** deals needed per level: level*3 cars and level*20 (万元) */
	static JsonObject levelTarget(int level, int haveCount, int haveMoney) {
		JsonObject o = new JsonObject();
		int needCount = Math.max(1, level * 3);
		int needMoney = Math.max(1, level * 20);
		o.addProperty("needDealCount", needCount);
		o.addProperty("haveDealCount", haveCount);
		o.addProperty("needDealMoney", needMoney);
		o.addProperty("haveDealMoney", haveMoney);
		o.addProperty("countRate", Math.min(100, haveCount * 100 / needCount));
		o.addProperty("moneyRate", Math.min(100, haveMoney * 100 / needMoney));
		return o;
	}

	static Reply memberLevel(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		int count = 0;
		double money = 0;
		for (State.Deal d : State.get().dealsOf(a.userId)) {
			count++;
			money += d.dealPrice;
		}
		int wan = (int) (money / 10000);
		JsonObject o = new JsonObject();
		o.addProperty("level", a.level);
		o.add("upgrade", levelTarget(a.level + 1, count, wan));
		o.add("relegation", levelTarget(a.level, count, wan));
		// the rights left in the wallet: 1 physical examination (体检), 2 send-car service (送车)
		State.Wallet w = State.get().wallet(a.userId);
		JsonArray rights = new JsonArray();
		for (int type = 1; type <= 2; type++) {
			JsonObject m = new JsonObject();
			m.addProperty("type", type);
			m.addProperty("count", type == 1 ? w.healthCheckRights : w.sendCarRights);
			rights.add(m);
		}
		o.add("memberHaveInterests", rights);
		return Reply.ok(o);
	}

	// ---- sign-in: continuityDays days in a row, 5 points a day in a row (at most 30) ----

	static JsonObject signData(State.Account a) {
		boolean today = LocalDate.now().toString().equals(a.lastSignDate);
		JsonObject o = new JsonObject();
		o.addProperty("isSign", today);
		o.addProperty("continuityDays", a.signDays);
		o.addProperty("signIntegral", Math.min(30, Math.max(1, a.signDays) * 5));
		return o;
	}

	static Reply getSign(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		if (a.lastSignDate != null && LocalDate.parse(a.lastSignDate).isBefore(LocalDate.now().minusDays(1))) {
			a.signDays = 0;
		}
		return Reply.ok(signData(a));
	}

	static Reply signNow(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		LocalDate today = LocalDate.now();
		if (today.toString().equals(a.lastSignDate)) {
			return Reply.fail("今天已签到");
		}
		boolean inRow = today.minusDays(1).toString().equals(a.lastSignDate);
		a.signDays = inRow ? a.signDays + 1 : 1;
		a.lastSignDate = today.toString();
		int points = Math.min(30, a.signDays * 5);
		a.integralNum += points;
		JsonObject rec = new JsonObject();
		rec.addProperty("userId", a.userId);
		rec.addProperty("carNum", "");
		rec.addProperty("date", State.now());
		rec.addProperty("integralType", "签到");
		rec.addProperty("integralCount", String.valueOf(points));
		rec.addProperty("integralAmount", String.valueOf(a.integralNum));
		addSeed("integralRecords", rec);
		return Reply.ok("签到成功", signData(a));
	}

	/** adds a row at the front of a data.json list (the list is live state) */
	static void addSeed(String name, JsonObject row) {
		State st = State.get();
		JsonArray list = st.seedList(name);
		JsonArray copy = new JsonArray();
		copy.add(row);
		copy.addAll(list);
		st.seed.add(name, copy);
	}

	/** the rows of a data.json list that belong to the user ("userId"), without that key */
	static JsonArray userRows(String name, int userId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : State.get().seedList(name)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has("userId") && o.get("userId").getAsInt() == userId) {
				JsonObject c = o.deepCopy();
				c.remove("userId");
				out.add(c);
			}
		}
		return out;
	}

	// ---- integral ----

	static Reply integral(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject o = new JsonObject();
		o.addProperty("integralAmount", String.valueOf(a.integralNum));
		o.addProperty("exchangeIntegral", String.valueOf(a.integralNum / 100 * 100));
		return Reply.ok(o);
	}

	static Reply integralDetail(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray rows = r.page(userRows("integralRecords", a.userId), 10);
		return rows.size() == 0 && r.page() == 1 ? Reply.empty("暂无积分记录") : Reply.ok(rows);
	}

	static Reply integralExchanges(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray rows = r.page(userRows("integralExchanges", a.userId), 10);
		return rows.size() == 0 && r.page() == 1 ? Reply.empty("暂无兑换记录") : Reply.ok(rows);
	}

	// ---- prompts (data.json "prompts"; a row with userId is only for that user) ----

	static Reply prompts(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return r.guest() ? Reply.ok(new JsonArray()) : Reply.invalidSession();
		}
		JsonArray out = new JsonArray();
		for (JsonElement e : st.seedList("prompts")) {
			JsonObject p = e.getAsJsonObject();
			if (p.has("userId") && p.get("userId").getAsInt() != a.userId) {
				continue;
			}
			if (!st.promptsDone.contains(a.userId + ":" + p.get("PromptId").getAsInt())) {
				JsonObject c = p.deepCopy();
				c.remove("userId");
				out.add(c);
			}
		}
		return Reply.ok(out);
	}

	static Reply submitPrompt(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.get().promptsDone.add(a.userId + ":" + r.intParam("promptId", 0));
		return Reply.ok(null);
	}

	/** the start-up ad (data.json "advertisement"); none → result 99 */
	static Reply advertisement(Request r) {
		JsonElement ad = State.get().seed("advertisement");
		if (ad == null || !ad.isJsonObject()) {
			return Reply.of(99, "暂无广告", null);
		}
		return Reply.ok(ad);
	}

	// ---- agreements ----

	/** isAgree=0: has the user accepted the round's agreement? isAgree=1: accept it */
	static Reply agreementInfo(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		String code = r.param("agreementCode");
		String key = a.userId + ":" + code;
		if ("1".equals(r.param("isAgree"))) {
			st.agreed.add(key);
		}
		JsonObject o = new JsonObject();
		o.addProperty("isAgree", st.agreed.contains(key) ? 1 : 0);
		o.addProperty("agreementUrl", "Help/AuctionAgreement.html?agreementCode=" + code);
		return Reply.ok(o);
	}

	/** type 1: the registration rules / auction notice (isAgreeAgreement); type 2: the margin notice */
	static Reply agreeRules(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		if ("1".equals(r.param("type"))) {
			a.isAgreeAgreement = 1;
		} else {
			State.get().agreed.add(a.userId + ":" + r.param("type"));
		}
		return Reply.ok(null);
	}

	// ---- points mall (CommonWebViewActivity_Shop, JS bridge "zsObj"), products in data.json "mallProducts" ----

	/** Product/ProductIndex: the user's points and the products; Product/ProductDetail?productId=: one, with share */
	static Reply pointsMall(Request r) {
		State.Account a = r.account();
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分商城</title></head><body>");
		if (a == null) {
			b.append("<script>zsObj.ReLogin('").append(PagesApi.esc(r.sessionKey())).append("');</script><p>请先登录</p>");
		} else if (r.path.toLowerCase().endsWith("productdetail")) {
			for (JsonElement e : State.get().seedList("mallProducts")) {
				JsonObject p = e.getAsJsonObject();
				if (p.get("productId").getAsString().equals(r.param("productId"))) {
					String name = PagesApi.esc(p.get("name").getAsString());
					b.append("<h1>").append(name).append("</h1><p>").append(p.get("points").getAsInt()).append("积分</p>")
							.append("<script>function ShareParam(){zsObj.share('").append(name).append("','积分商城好物','")
							.append(StandInServer.url(r.path + "?productId=" + r.param("productId"))).append("','")
							.append(p.get("imgUrl").getAsString()).append("');}</script>");
				}
			}
		} else {
			b.append("<p>").append(PagesApi.esc(a.userName)).append("，您的积分：").append(a.integralNum).append("</p>")
					.append("<a href=\"javascript:zsObj.IntegralPage()\">积分明细</a> <a href=\"javascript:zsObj.GoWaitPay()\">待付款</a><ul>");
			for (JsonElement e : State.get().seedList("mallProducts")) {
				JsonObject p = e.getAsJsonObject();
				b.append("<li><a href=\"ProductDetail?productId=").append(p.get("productId").getAsString()).append("&sessionKey=")
						.append(PagesApi.esc(r.sessionKey())).append("\">").append(PagesApi.esc(p.get("name").getAsString()))
						.append("</a> ").append(p.get("points").getAsInt()).append("积分</li>");
			}
			b.append("</ul>");
		}
		return Reply.html(Reply.withRoot(b.append("</body></html>").toString()));
	}

	// ---- uploads and log ----

	/** keeps each uploaded file and answers its URL: [{"imgurl"}] (POSTIMG) or {"imgurl"} (UPLOAD_IMG) */
	static Reply upload(Request r, boolean asList) {
		if (r.files.isEmpty()) {
			return Reply.fail("没有上传文件");
		}
		State st = State.get();
		JsonArray list = new JsonArray();
		for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
			String name = System.currentTimeMillis() + "_" + f.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
			st.uploads.put(name, f.getValue());
			JsonObject o = new JsonObject();
			o.addProperty("imgurl", StandInServer.url("upload/" + name));
			list.add(o);
		}
		return Reply.ok(asList ? list : list.get(0));
	}

	static Reply operateLog(Request r) {
		try {
			State.get().logs.addAll(JsonParser.parseString(r.param("logItem")).getAsJsonArray());
		} catch (RuntimeException e) {
			return Reply.fail("logItem格式错误");
		}
		return Reply.ok(null);
	}
}
