// Stand-in backend for tests and the start command (not the app's real server): the live auction detail,
// proxy prices and bidding (endpoints.md §2 "Auction detail / bidding"). Bids and proxy prices are pushed
// to the room over PushSocket (results 5 and 13); the clock in State starts (4) and ends (7/8) auctions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class DetailApi {
	/** deposit a bidder must have free (validFund) to bid on one car */
	static final int DEPOSIT = 2000;

	static void register(StandInServer s) {
		s.route("CarInfo/GetAuctionDetail.ashx", DetailApi::detail);
		s.route("CarInfo/GetSockRealData.ashx", DetailApi::realData);
		s.route("Common/SetAgentPrice.ashx", DetailApi::setAgentPrice);
		s.route("CarInfo/GetCommission.ashx", DetailApi::commission);
		s.route("Common/AuctionBid.ashx", DetailApi::bid);
		s.route("Common/GetStatesEnd.ashx", DetailApi::statesEnd);
	}

	/** the buyer's commission for a price: 1%, at least 300, at most 5000 */
	static int comCost(double price) {
		return (int) Math.min(5000, Math.max(300, Math.round(price * 0.01)));
	}

	static String money(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
	}

	/** the car of the request's auctionId (and roundId when given), or null */
	static State.Car car(Request r) {
		State.Car c = State.get().car(r.intParam("auctionId", -1));
		if (c != null && r.has("roundId") && c.roundId != r.intParam("roundId", -1)) {
			return null;
		}
		return c;
	}

	/** certified (level 2 and up) */
	static boolean authorized(State.Account a) {
		return a != null && a.level >= 2;
	}

	static boolean depositOk(State.Account a) {
		return a != null && State.get().validFund(a) >= DEPOSIT;
	}

	static JsonArray pictures(State.Car c, JsonArray own, String seedName) {
		return own != null ? own : State.get().seedList(seedName);
	}

	static JsonObject item(String title, String value) {
		JsonObject o = new JsonObject();
		o.addProperty("itemTitle", title);
		o.addProperty("itemValue", value == null ? "" : value);
		return o;
	}

	/** RespGetAuctionDetail; sign is not checked */
	static Reply detail(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null && !r.guest()) {
			return Reply.invalidSession();
		}
		State.Car c = car(r);
		if (c == null) {
			return Reply.fail("拍品不存在");
		}
		int me = a == null ? 0 : a.userId;
		State.Round round = st.round(c.roundId);
		int agentHigh = st.agentHighPrice(c);
		Integer myAgent = c.agentPrices.get(me);
		JsonObject o = new JsonObject();
		o.addProperty("auctionId", String.valueOf(c.auctionId));
		o.addProperty("roundId", String.valueOf(c.roundId));
		o.addProperty("vehicleID", String.valueOf(c.auctionId));
		o.addProperty("auctionTitle", c.auctionTitle);
		o.addProperty("auctionNo", c.auctionNo);
		o.addProperty("roundName", round == null ? "" : round.roundName);
		o.addProperty("roundType", round == null ? "1" : round.type);
		o.addProperty("state", c.state);
		o.addProperty("auctionStartTime", State.time(c.startAt));
		long left = st.msLeft(c);
		o.addProperty("endSetAgentTime", String.valueOf("0".equals(c.state) ? Math.max(0, left - 60000) : 0));
		o.addProperty("endBidTime", String.valueOf("2".equals(c.state) ? left : 0));
		o.addProperty("priceStart", money(c.priceStart));
		o.addProperty("currentPrice", money(c.currentPrice));
		o.addProperty("currPrice", money(c.currentPrice));
		o.addProperty("currentPriceId", c.lastBidder == null ? "0" : String.valueOf(c.lastBidder));
		o.addProperty("bidCount", String.valueOf(c.bidCount));
		o.addProperty("bidPrice", me != 0 && me == (c.lastBidder == null ? -1 : c.lastBidder) ? money(c.currentPrice) : "0");
		o.addProperty("userHighPrice", o.get("bidPrice").getAsString());
		o.addProperty("agentPrice", myAgent == null ? "0" : String.valueOf(myAgent));
		o.addProperty("agentSetTime", c.agentTimes.getOrDefault(me, ""));
		o.addProperty("agentHighPrice", agentHigh);
		o.addProperty("agentPriceIsHigh", me != 0 && st.agentHighUser(c) == me);
		o.addProperty("sysDealPrice", c.retainPrice);
		o.addProperty("reservePrice", String.valueOf(c.retainPrice));
		o.addProperty("PriceDegree1", String.valueOf(c.priceDegree1));
		o.addProperty("PriceDegree2", String.valueOf(c.priceDegree2));
		o.addProperty("isAttention", me != 0 && st.isFollowed(me, c.auctionId) ? "1" : "0");
		o.addProperty("comCost", c.comCost);
		o.addProperty("serviceCost", c.serviceCost);
		o.addProperty("rescueCost", c.rescueCost);
		o.addProperty("otherCost", c.otherCost);
		o.addProperty("coupon", money(c.coupon));
		o.addProperty("usedCoupon", (int) c.coupon);
		o.addProperty("lisenceNo", c.lisenceNo);
		o.addProperty("type", c.type);
		o.addProperty("registerDate", c.registerDate);
		o.addProperty("color", c.color);
		o.addProperty("displacement", c.displacement);
		o.addProperty("vin", c.vin);
		o.addProperty("location", c.location);
		o.addProperty("locationName", c.locationName);
		o.addProperty("locationLng", c.locationLng);
		o.addProperty("locationLat", c.locationLat);
		o.addProperty("linkManName", c.linkManName);
		o.addProperty("phoneNumber", c.phoneNumber);
		o.addProperty("carPhoto", c.thumbUrl);
		o.addProperty("frozenguaranfeeFund", String.valueOf(DEPOSIT));
		o.addProperty("canAuction", authorized(a) && depositOk(a) ? "1" : "0");
		o.addProperty("canDeal", c.currentPrice >= c.retainPrice ? "1" : "0");
		o.addProperty("isAuthorization", authorized(a) ? 1 : 0);
		o.addProperty("showType", depositOk(a) ? 0 : 1);
		o.addProperty("isOverFiveSecond", 0);
		o.addProperty("isReadMarginAgreement", me != 0 && st.agreed.contains(me + ":2") ? 1 : 0);
		o.addProperty("level", a == null ? -1 : a.level);
		o.addProperty("showNoAuthAlert", a != null && !authorized(a) ? 1 : 0);
		o.addProperty("showNoAuthAlertMsg", "您还未完成认证，认证后才能出价");
		o.addProperty("doubleElevenEvent", "");
		o.addProperty("goldenCount", "0");
		o.addProperty("discount", 0);
		int total = 0;
		for (State.Car x : st.cars) {
			total += x.roundId == c.roundId ? 1 : 0;
		}
		o.addProperty("auctionTotal", total);
		o.addProperty("attachmentCount", String.valueOf(c.isPackage ? total - 1 : 0));
		State.Car next = st.nextCar(c);
		if (next != null) {
			o.addProperty("nextRoundId", String.valueOf(next.roundId));
			o.addProperty("nextAuctionId", String.valueOf(next.auctionId));
		}
		o.add("carPicures", pictures(c, c.carPicures, "carPictures"));
		o.add("conditionPictures", pictures(c, c.conditionPictures, "conditionPictures"));
		o.add("licensePictures", pictures(c, c.licensePictures, "licensePictures"));
		JsonArray basic = c.basicInfo;
		if (basic == null) {
			basic = new JsonArray();
			basic.add(item("车牌号", c.lisenceNo));
			basic.add(item("初次登记", c.registerDate));
			basic.add(item("排量", c.displacement));
			basic.add(item("颜色", c.color));
			basic.add(item("车辆类型", c.type));
			basic.add(item("所在地", c.location));
		}
		o.add("basicInfo", basic);
		JsonArray service = c.serviceDescription;
		if (service == null) {
			service = new JsonArray();
			service.add(item("佣金", c.comCost + "元"));
			service.add(item("服务费", c.serviceCost + "元"));
			service.add(item("保证金", DEPOSIT + "元"));
		}
		o.add("serviceDescription", service);
		return Reply.ok(o);
	}

	static Reply realData(Request r) {
		if (r.account() == null && !r.guest()) {
			return Reply.invalidSession();
		}
		State.Car c = car(r);
		return c == null ? Reply.fail("拍品不存在") : Reply.ok(State.get().bidding(c));
	}

	static Reply commission(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		double price = r.doubleParam("price", -1);
		if (price < 0) {
			return Reply.fail("价格格式不正确");
		}
		JsonObject o = new JsonObject();
		o.addProperty("comCost", String.valueOf(comCost(price)));
		return Reply.ok(o);
	}

	/** SocketProxyMessageModel of the car's highest proxy price */
	static JsonObject proxyMessage(State.Car c) {
		State st = State.get();
		int high = st.agentHighPrice(c);
		int user = st.agentHighUser(c);
		JsonObject o = new JsonObject();
		o.addProperty("auctionId", c.auctionId);
		o.addProperty("roundId", c.roundId);
		o.addProperty("agentPrice", high);
		o.addProperty("setAgentPriceTime", c.agentTimes.getOrDefault(user, ""));
		o.addProperty("comCost", String.valueOf(comCost(high)));
		o.addProperty("agentPriceUserId", user);
		o.addProperty("isOverReservePrice", high >= c.retainPrice ? 1 : 0);
		return o;
	}

	/** a proxy price (state "0" only, ≥ start price, multiple of 100); told to the room and followers (13) */
	static Reply setAgentPrice(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Car c = car(r);
		if (c == null) {
			return Reply.fail("拍品不存在");
		}
		if (!"0".equals(c.state)) {
			return Reply.fail("代理价设置时间已过");
		}
		if (!authorized(a)) {
			return Reply.fail("您还未完成认证，不能设置代理价");
		}
		if (!depositOk(a)) {
			return Reply.fail("保证金不足，请先充值");
		}
		int price = r.intParam("agentPrice", -1);
		if (price < 100 || price % 100 != 0) {
			return Reply.fail("代理价须为100的整数倍");
		}
		if (price < c.priceStart) {
			return Reply.fail("代理价不能低于起拍价" + money(c.priceStart) + "元");
		}
		int before = st.agentHighPrice(c);
		c.agentPrices.put(a.userId, price);
		c.agentTimes.put(a.userId, State.now());
		c.bidders.add(a.userId);
		JsonObject msg = proxyMessage(c);
		if (st.agentHighPrice(c) > before) {
			StandInServer.pushRoom(c, 13, "有新的代理价", msg);
			for (State.Account other : st.accounts) {
				if (other.userId != a.userId && st.isFollowed(other.userId, c.auctionId)) {
					st.carMessages.add(other.userId + ":" + c.auctionId);
					StandInServer.pushUser(other.userId, 13, "您关注的车有新的有效投标价", msg);
				}
			}
		}
		int com = comCost(price);
		double service = Double.parseDouble(c.serviceCost);
		JsonObject o = new JsonObject();
		o.addProperty("isHighestAgentPrice", st.agentHighUser(c) == a.userId ? 1 : 0);
		o.addProperty("isOverReservePrice", price >= c.retainPrice ? 1 : 0);
		o.addProperty("comCost", (double) com);
		o.addProperty("serviceCost", service);
		o.addProperty("totalCost", price + com + service);
		o.addProperty("coupon", (double) c.coupon);
		o.addProperty("realPrice", price + com + service - c.coupon);
		o.addProperty("agentPrice", (double) price);
		o.addProperty("setAgentPriceTime", c.agentTimes.get(a.userId));
		return Reply.ok("代理价设置成功", o);
	}

	/** raises the price by priceRange (PriceDegree1 or 2) over the price the bidder saw; a stale price is
	 *  refused. The new price goes to the room (5); a higher proxy price of someone else answers at once. */
	static Reply bid(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Car c = car(r);
		if (c == null) {
			return Reply.fail("拍品不存在");
		}
		if (!"2".equals(c.state) || st.msLeft(c) <= 0) {
			return Reply.fail("当前不在竞价时间");
		}
		if (!authorized(a)) {
			return Reply.fail("您还未完成认证，不能出价");
		}
		if (!depositOk(a)) {
			return Reply.fail("保证金不足，请先充值");
		}
		int range = r.intParam("priceRange", -1);
		if (range != c.priceDegree1 && range != c.priceDegree2) {
			return Reply.fail("加价幅度不正确");
		}
		double seen = r.doubleParam("currentPrice", -1);
		if (seen < c.currentPrice) {
			return Reply.fail("出价低于当前价" + money(c.currentPrice) + "元，请重新出价");
		}
		if (c.lastBidder != null && c.lastBidder == a.userId) {
			return Reply.fail("您已是当前最高出价");
		}
		raise(c, a.userId, seen + range);
		int proxyUser = st.agentHighUser(c);
		if (proxyUser != 0 && proxyUser != a.userId && st.agentHighPrice(c) >= c.currentPrice + c.priceDegree1) {
			raise(c, proxyUser, c.currentPrice + c.priceDegree1);
		}
		return Reply.ok("加价成功", st.bidding(c));
	}

	static void raise(State.Car c, int userId, double price) {
		c.currentPrice = price;
		c.comCost = String.valueOf(comCost(price));
		c.lastBidder = userId;
		c.bidCount++;
		c.bidders.add(userId);
		long now = System.currentTimeMillis();
		if (c.endAt - now < 10000) {
			c.endAt = now + 10000;
		}
		StandInServer.pushRoom(c, 5, "价格变化", State.get().bidding(c));
	}

	/** the outcome after the room's result 7: buyer, price and costs */
	static Reply statesEnd(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Car c = car(r);
		if (c == null) {
			return Reply.fail("拍品不存在");
		}
		if ("0".equals(c.state) || "1".equals(c.state) || "2".equals(c.state)) {
			return Reply.fail("竞价尚未结束");
		}
		boolean sold = "5".equals(c.state);
		double com = comCost(c.currentPrice);
		double service = Double.parseDouble(c.serviceCost);
		double rescue = Double.parseDouble(c.rescueCost);
		boolean mine = sold && c.lastBidder != null && c.lastBidder == a.userId;
		JsonObject o = new JsonObject();
		o.addProperty("auctionId", c.auctionId);
		o.addProperty("roundId", c.roundId);
		o.addProperty("buyerId", sold && c.lastBidder != null ? c.lastBidder : 0);
		o.addProperty("currentPrice", c.currentPrice);
		o.addProperty("myHighestPrice", mine ? c.currentPrice : 0);
		o.addProperty("bidCount", c.bidCount);
		o.addProperty("comCost", com);
		o.addProperty("serviceCost", service);
		o.addProperty("rescueCost", rescue);
		o.addProperty("totalCost", c.currentPrice + com + service + rescue);
		o.addProperty("coupon", (double) c.coupon);
		o.addProperty("realPrice", c.currentPrice + com + service + rescue - c.coupon);
		o.addProperty("canDeal", sold ? 1 : 0);
		o.addProperty("isHighest", mine ? 1 : 0);
		o.addProperty("frozenguaranfeeFund", String.valueOf(DEPOSIT));
		return Reply.ok(o);
	}
}
