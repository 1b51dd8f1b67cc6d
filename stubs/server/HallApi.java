// Stand-in backend for tests and the start command (not the app's real server): rounds, car lists and
// their filters, brands and areas, following, "my" lists (followed, liked, recommended, bid on, won),
// favourite-car conditions and the won cars' after-sale steps (endpoints.md §2 "Auction lists, filters, follow").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class HallApi {

	static void register(StandInServer s) {
		s.route("ChannelData/GetHallList.ashx", HallApi::hallList);
		s.route("ChannelData/GetAuctions.ashx", HallApi::auctions);
		s.route("Common/GetAuctionList.ashx", HallApi::auctionRounds);
		s.route("CarInfo/GetBrands.ashx", HallApi::brands);
		s.route("CityInfo/GetLocations.ashx", HallApi::locations);
		s.route("Common/SetAttentionOprate.ashx", HallApi::follow);
		s.route("MyCarList/GetMyFavAuctions.ashx", HallApi::myAuctions);
		s.route("MyCarList/GetFavCondition.ashx", HallApi::getFavCondition);
		s.route("MyCarList/SetFavCondition.ashx", HallApi::setFavCondition);
		s.route("MyCarList/GetBidAuctions.ashx", HallApi::bidAuctions);
		s.route("MyCarList/GetDealAuctions.ashx", HallApi::dealAuctions);
		s.route("Common/GetPayDetail.ashx", HallApi::payDetail);
		s.route("MyCarList/GetMyCoupons.ashx", HallApi::myCoupons);
		s.route("MyCarList/UseCoupons.ashx", HallApi::useCoupons);
		s.route("MyCarList/ConfirmCarConditionSubmit.ashx", HallApi::confirmCondition);
		s.route("MyCarList/MyCoupons.ashx", HallApi::couponTickets);
		s.route("CarInfo/GetPakageVehicleList.ashx", HallApi::packageCars);
		s.route("MyCarList/LiftCarModeDetail.ashx", HallApi::liftCarDetail);
		s.route("MyCarList/LiftCarModeSubmit.ashx", HallApi::liftCarSubmit);
		s.route("MyCarList/EvaluateServiceAdvisor.ashx", HallApi::evaluate);
		s.route("MyCarList/AdvisorTermsOfService.ashx", HallApi::advisorTerms);
		s.route("MyCarList/GetMyFavCarList.ashx", HallApi::favCarList);
		s.route("MyCarList/GetMyFavCarListMore.ashx", HallApi::favCarListMore);
		s.route("MyCarList/DelFavCondition.ashx", HallApi::delFavCondition);
		s.route("MyCarList/DeleteIsUpdate.ashx", HallApi::deleteIsUpdate);
	}

	/** still to be auctioned: preview/proxy (0), waiting (1), bidding (2) */
	static boolean open(State.Car c) {
		return "0".equals(c.state) || "1".equals(c.state) || "2".equals(c.state);
	}

	/** logged in, or the guest key (may browse) */
	static boolean mayBrowse(Request r) {
		return r.account() != null || r.guest();
	}

	static int userId(Request r) {
		State.Account a = r.account();
		return a == null ? 0 : a.userId;
	}

	// ---- parsing the filter params ----

	/** "(3,7)" / "[\"3\",\"7\"]" / "[{locationId:..}]" / "3,7" -> {3,7}; "{}", "[]", "" -> empty */
	static Set<Integer> ids(String raw, String key) {
		Set<Integer> out = new HashSet<>();
		if (raw == null) {
			return out;
		}
		String t = raw.trim();
		if (t.startsWith("[")) {
			try {
				for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) {
					String v = e.isJsonObject() ? (e.getAsJsonObject().has(key) ? e.getAsJsonObject().get(key).getAsString() : "")
							: e.getAsString();
					out.addAll(ids(v, key));
				}
			} catch (RuntimeException ignored) {
				// not JSON: no filter
			}
			return out;
		}
		for (String p : t.replaceAll("[(){}\"]", "").split("[,，]")) {
			try {
				out.add(Integer.parseInt(p.trim()));
			} catch (NumberFormatException ignored) {
				// empty
			}
		}
		return out;
	}

	/** {"brandId":"1","searialId":"101"} (ids may be comma lists) -> [brandIds, serialIds] */
	static List<Set<Integer>> brandFilter(String raw) {
		List<Set<Integer>> out = new ArrayList<>();
		Set<Integer> brands = new HashSet<>();
		Set<Integer> serials = new HashSet<>();
		try {
			JsonElement e = JsonParser.parseString(raw);
			if (e.isJsonObject()) {
				JsonObject o = e.getAsJsonObject();
				brands = o.has("brandId") ? ids(o.get("brandId").getAsString(), "") : brands;
				serials = o.has("searialId") ? ids(o.get("searialId").getAsString(), "") : serials;
				// the brand pickers send the series' name as "searialId" (e.g. "卡罗拉")
				for (String name : o.has("searialId") ? o.get("searialId").getAsString().split(",") : new String[0]) {
					for (JsonElement b : State.get().seedList("brands")) {
						for (JsonElement se : b.getAsJsonObject().getAsJsonArray("series")) {
							if (se.getAsJsonObject().get("serialName").getAsString().equals(name.trim())) {
								serials.add(se.getAsJsonObject().get("serialId").getAsInt());
							}
						}
					}
				}
			}
		} catch (RuntimeException ignored) {
			// empty or not JSON: no filter
		}
		out.add(brands);
		out.add(serials);
		return out;
	}

	static boolean brandOk(State.Car c, List<Set<Integer>> bf) {
		if (!bf.get(1).isEmpty()) {
			return bf.get(1).contains(c.serialId);
		}
		return bf.get(0).isEmpty() || bf.get(0).contains(c.brandId);
	}

	static boolean in(Set<Integer> filter, int value) {
		return filter.isEmpty() || filter.contains(value);
	}

	/** does the car meet the user's "我的喜好" settings (none set: no) */
	static boolean likes(int userId, State.Car c) {
		JsonObject s = State.get().likeSettings.get(userId);
		if (s == null) {
			return false;
		}
		return in(ids(str(s, "money"), ""), c.money) && in(ids(str(s, "year"), ""), c.year)
				&& in(ids(str(s, "source"), ""), c.source) && in(ids(str(s, "type"), ""), c.carType)
				&& in(ids(str(s, "locations"), "locationId"), c.locationId) && brandOk(c, brandFilter(str(s, "serialIds")));
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		if (e == null || e.isJsonNull()) {
			return "";
		}
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	// ---- rows ----

	/** RespCarListModel of a car for the user (userId 0: guest) */
	static JsonObject carRow(State.Car c, int userId) {
		State st = State.get();
		State.Round round = st.round(c.roundId);
		JsonObject o = new JsonObject();
		o.addProperty("auctionId", c.auctionId);
		o.addProperty("roundId", c.roundId);
		o.addProperty("auctionTitle", c.auctionTitle);
		o.addProperty("auctionNo", c.auctionNo);
		o.addProperty("priceStart", (float) Math.max(c.currentPrice, st.agentHighPrice(c)));
		o.addProperty("roundName", round == null ? "" : round.roundName);
		o.addProperty("roundType", round == null ? "1" : round.type);
		o.addProperty("location", c.location);
		o.addProperty("type", c.type);
		o.addProperty("thumbUrl", c.thumbUrl);
		o.addProperty("coupon", c.coupon);
		o.addProperty("registerDate", c.registerDate);
		o.addProperty("state", Integer.parseInt(c.state));
		o.addProperty("isAttention", userId != 0 && st.isFollowed(userId, c.auctionId) ? 1 : 0);
		o.addProperty("isHaveAgentPrice", c.agentPrices.containsKey(userId) ? 1 : 0);
		o.addProperty("isOverReservePrice", Math.max(c.currentPrice, st.agentHighPrice(c)) >= c.retainPrice ? 1 : 0);
		o.addProperty("isHaveMessage", st.carMessages.contains(userId + ":" + c.auctionId) ? 1 : 0);
		o.addProperty("isOnceMore", 1);
		o.addProperty("lisenceNo", c.lisenceNo);
		o.addProperty("discount", 0);
		o.addProperty("goldenCount", "0");
		o.addProperty("doubleElevenEvent", "");
		o.addProperty("islike", userId != 0 && likes(userId, c) ? "1" : "0");
		JsonArray std = new JsonArray();
		if (c.standardUrl != null) {
			c.standardUrl.forEach(std::add);
		}
		o.add("standardUrl", std);
		return o;
	}

	static JsonArray rows(List<State.Car> cars, int userId) {
		JsonArray out = new JsonArray();
		for (State.Car c : cars) {
			out.add(carRow(c, userId));
		}
		return out;
	}

	/** a list page: 0 with the rows, or 99 with the empty text on an empty first page */
	static Reply listReply(Request r, JsonArray all, int defSize, String emptyText) {
		JsonArray page = r.page(all, defSize);
		if (page.size() == 0 && r.page() == 1) {
			return Reply.empty(emptyText);
		}
		return Reply.ok(page);
	}

	// ---- rounds and car lists ----

	static Reply hallList(Request r) {
		State st = State.get();
		if (!mayBrowse(r)) {
			return Reply.invalidSession();
		}
		List<State.Round> rounds = new ArrayList<>(st.rounds);
		rounds.sort(Comparator.comparingLong(x -> x.startAt));
		JsonArray out = new JsonArray();
		long now = System.currentTimeMillis();
		for (State.Round round : rounds) {
			int count = 0;
			for (State.Car c : st.cars) {
				count += c.roundId == round.roundId && open(c) ? 1 : 0;
			}
			// the 直拍 / 伙伴拍 entries count the direct cars still quoting (kind 1 / 2)
			for (State.DirectCar d : st.directCars) {
				count += d.state == 1 && d.kind == ("直拍".equals(round.type) ? 1 : "伙伴拍".equals(round.type) ? 2 : 0) ? 1 : 0;
			}
			if (count == 0) {
				continue;
			}
			JsonObject o = new JsonObject();
			o.addProperty("roundId", round.roundId);
			o.addProperty("roundName", round.roundName);
			o.addProperty("startTime", State.time(round.startAt));
			o.addProperty("auctionCount", count);
			o.addProperty("isStart", round.startAt <= now ? 1 : 0);
			o.addProperty("type", round.type);
			o.addProperty("agreementCode", round.agreementCode);
			out.add(o);
		}
		return out.size() == 0 ? Reply.empty("暂无拍卖会") : Reply.ok(out);
	}

	/** the cars of a round (roundId) or of chosen rounds (auctionRoundIds "12,15"), filtered */
	static Reply auctions(Request r) {
		State st = State.get();
		if (!mayBrowse(r)) {
			return Reply.invalidSession();
		}
		Set<Integer> roundIds = ids(r.has("roundId") ? r.param("roundId") : r.param("auctionRoundIds"), "");
		List<Set<Integer>> bf = brandFilter(r.param("serialSearch"));
		Set<Integer> loc = ids(r.param("locationSearch"), "locationId");
		Set<Integer> money = ids(r.param("moneySearch"), "");
		Set<Integer> year = ids(r.param("yearSearch"), "");
		Set<Integer> type = ids(r.param("typeSearch"), "");
		Set<Integer> source = ids(r.param("sourceSearch"), "");
		List<State.Car> list = new ArrayList<>();
		for (State.Car c : st.cars) {
			if (open(c) && in(roundIds, c.roundId) && brandOk(c, bf) && in(loc, c.locationId) && in(money, c.money)
					&& in(year, c.year) && in(type, c.carType) && in(source, c.source)) {
				list.add(c);
			}
		}
		return listReply(r, rows(list, userId(r)), 30, "暂无符合条件的车辆");
	}

	/** the rounds to choose from on the pick-car page */
	static Reply auctionRounds(Request r) {
		State st = State.get();
		if (!mayBrowse(r)) {
			return Reply.invalidSession();
		}
		JsonArray out = new JsonArray();
		for (State.Round round : st.rounds) {
			for (State.Car c : st.cars) {
				if (c.roundId == round.roundId && open(c)) {
					JsonObject o = new JsonObject();
					o.addProperty("roundId", round.roundId);
					o.addProperty("roundName", round.roundName);
					out.add(o);
					break;
				}
			}
		}
		return Reply.ok(out);
	}

	/** the cars a brand/area list is made from: type 0 open cars, 1 all, 2 a round's, 3 won, 4 bid on */
	static List<State.Car> carsOfType(Request r) {
		State st = State.get();
		int type = r.intParam("type", 0);
		int user = userId(r);
		List<State.Car> list = new ArrayList<>();
		for (State.Car c : st.cars) {
			boolean ok;
			switch (type) {
				case 1:
					ok = true;
					break;
				case 2:
					ok = open(c) && c.roundId == r.intParam("roundId", -1);
					break;
				case 3:
					ok = st.dealOf(user, c.auctionId) != null;
					break;
				case 4:
					ok = c.bidders.contains(user);
					break;
				default:
					ok = open(c) && (!r.has("roundId") || c.roundId == r.intParam("roundId", -1));
			}
			if (ok) {
				list.add(c);
			}
		}
		return list;
	}

	/** [{index ("Hot" first, then letters), brandArray[{brandID,brandName,brandImg,index,series[...]}]}] */
	static Reply brands(Request r) {
		State st = State.get();
		if (!mayBrowse(r)) {
			return Reply.invalidSession();
		}
		boolean all = r.intParam("type", 0) == 1;
		Set<Integer> loc = ids(r.param("locationIds"), "locationId");
		Set<Integer> brandIds = new HashSet<>();
		Set<Integer> serialIds = new HashSet<>();
		for (State.Car c : carsOfType(r)) {
			if (in(loc, c.locationId)) {
				brandIds.add(c.brandId);
				serialIds.add(c.serialId);
			}
		}
		Map<String, JsonArray> groups = new LinkedHashMap<>();
		JsonArray hot = new JsonArray();
		List<JsonObject> sorted = new ArrayList<>();
		for (JsonElement e : st.seedList("brands")) {
			sorted.add(e.getAsJsonObject());
		}
		sorted.sort(Comparator.comparing(b -> b.get("index").getAsString()));
		for (JsonObject b : sorted) {
			int id = b.get("brandID").getAsInt();
			if (!all && !brandIds.contains(id)) {
				continue;
			}
			JsonObject o = new JsonObject();
			o.addProperty("brandID", id);
			o.addProperty("brandName", b.get("brandName").getAsString());
			o.addProperty("brandImg", b.get("brandImg").getAsString());
			o.addProperty("index", b.get("index").getAsString());
			JsonArray series = new JsonArray();
			for (JsonElement se : b.getAsJsonArray("series")) {
				JsonObject s = se.getAsJsonObject();
				if (all || serialIds.contains(s.get("serialId").getAsInt())) {
					JsonObject x = new JsonObject();
					x.addProperty("brandId", id);
					x.addProperty("brandName", b.get("brandName").getAsString());
					x.addProperty("serialId", s.get("serialId").getAsInt());
					x.addProperty("serialName", s.get("serialName").getAsString());
					series.add(x);
				}
			}
			o.add("series", series);
			if (b.has("hot") && b.get("hot").getAsBoolean()) {
				hot.add(o);
			}
			groups.computeIfAbsent(b.get("index").getAsString(), k -> new JsonArray()).add(o);
		}
		JsonArray out = new JsonArray();
		if (hot.size() > 0) {
			out.add(group("Hot", hot));
		}
		groups.forEach((k, v) -> out.add(group(k, v)));
		return Reply.ok(out);
	}

	static JsonObject group(String index, JsonArray brands) {
		JsonObject g = new JsonObject();
		g.addProperty("index", index);
		g.add("brandArray", brands);
		return g;
	}

	/** [{locationGroupName, locations[{locationId,locationName}]}], only areas with cars (type 1: all) */
	static Reply locations(Request r) {
		State st = State.get();
		if (!mayBrowse(r)) {
			return Reply.invalidSession();
		}
		boolean all = r.intParam("type", 0) == 1;
		List<Set<Integer>> bf = brandFilter(r.param("serialIds"));
		Set<Integer> have = new HashSet<>();
		for (State.Car c : carsOfType(r)) {
			if (brandOk(c, bf)) {
				have.add(c.locationId);
			}
		}
		JsonArray out = new JsonArray();
		for (JsonElement e : st.seedList("locationGroups")) {
			JsonObject g = e.getAsJsonObject();
			JsonArray locs = new JsonArray();
			for (JsonElement l : g.getAsJsonArray("locations")) {
				if (all || have.contains(l.getAsJsonObject().get("locationId").getAsInt())) {
					locs.add(l);
				}
			}
			if (locs.size() > 0) {
				JsonObject o = new JsonObject();
				o.addProperty("locationGroupName", g.get("locationGroupName").getAsString());
				o.add("locations", locs);
				out.add(o);
			}
		}
		return Reply.ok(out);
	}

	/** action 1 follows, 0 unfollows; answers {action,auctionId,roundId} */
	static Reply follow(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Car c = st.car(r.intParam("auctionId", -1));
		if (c == null || c.roundId != r.intParam("roundId", -1)) {
			return Reply.fail("车辆不存在");
		}
		int action = r.intParam("action", 1) == 0 ? 0 : 1;
		st.setFollowed(a.userId, c.auctionId, action == 1);
		if (action == 0) {
			st.carMessages.remove(a.userId + ":" + c.auctionId);
		}
		JsonObject o = new JsonObject();
		o.addProperty("action", action);
		o.addProperty("auctionId", c.auctionId);
		o.addProperty("roundId", c.roundId);
		o.addProperty("isAttention", action);
		return Reply.ok(action == 1 ? "关注成功" : "已取消关注", o);
	}

	/** type 2 followed, 1 liked (meets the "我的喜好" settings), 4 recommended (open, not followed) */
	static Reply myAuctions(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		int type = r.intParam("type", 2);
		List<State.Car> list = new ArrayList<>();
		for (State.Car c : st.cars) {
			boolean followed = st.isFollowed(a.userId, c.auctionId);
			if (type == 2 ? followed : type == 1 ? open(c) && likes(a.userId, c) : open(c) && !followed) {
				list.add(c);
			}
		}
		String empty = type == 2 ? "您还没有关注的车辆" : type == 1 ? "暂无符合您喜好的车辆" : "暂无推荐车辆";
		return listReply(r, rows(list, a.userId), 30, empty);
	}

	/** with carItemId: one favourite condition; without: the "我的喜好" settings (RespLikeCarSettings) */
	static Reply getFavCondition(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		if (r.params.containsKey("carItemId")) {
			JsonObject item = favItem(a.userId, r.param("carItemId"));
			return item == null ? Reply.fail("条件不存在") : Reply.ok(item.get("condition"));
		}
		JsonObject s = st.likeSettings.get(a.userId);
		if (s == null) {
			// nothing set yet: empty settings (the screen then opens its settings panel)
			s = new JsonObject();
			for (String k : new String[] {"money", "year", "source", "type", "locations"}) {
				s.add(k, new JsonArray());
			}
			s.add("serialIds", new JsonObject());
		}
		return Reply.ok(s);
	}

	static JsonElement json(String raw, JsonElement def) {
		try {
			JsonElement e = JsonParser.parseString(raw);
			return e == null || e.isJsonNull() ? def : e;
		} catch (RuntimeException e) {
			return def;
		}
	}

	/** with carItemId: saves a favourite condition (new when empty); without: the "我的喜好" settings */
	static Reply setFavCondition(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject cond = new JsonObject();
		for (String k : new String[] {"money", "year", "source", "type", "locations"}) {
			cond.add(k, json(r.param(k), new JsonArray()));
		}
		cond.add("serialIds", json(r.param("serialIds"), new JsonObject()));
		if (!r.params.containsKey("carItemId")) {
			st.likeSettings.put(a.userId, cond);
			return Reply.ok("设置成功", null);
		}
		cond.remove("source");
		List<JsonObject> items = st.favConditions.computeIfAbsent(a.userId, k -> new ArrayList<>());
		JsonObject item = favItem(a.userId, r.param("carItemId"));
		if (item == null) {
			item = new JsonObject();
			int next = 1;
			for (JsonObject i : items) {
				next = Math.max(next, i.get("carItemId").getAsInt() + 1);
			}
			item.addProperty("carItemId", String.valueOf(next));
			items.add(item);
		}
		item.add("condition", cond);
		item.addProperty("isUpdate", "1");
		return Reply.ok("保存成功", null);
	}

	static JsonObject favItem(int userId, String carItemId) {
		for (JsonObject i : State.get().favConditions.getOrDefault(userId, new ArrayList<>())) {
			if (i.get("carItemId").getAsString().equals(carItemId)) {
				return i;
			}
		}
		return null;
	}

	/** the price bar's ticks in 万元 (the app's filte_JiaGe_value): favourite conditions send tick indices */
	static final double[] PRICE_TICKS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 18, 20, 25, 30, 40, 50, 80, 100};

	/** "a_b" / "a_max" ranges of price-bar ticks, as 万元 */
	static boolean inPriceRanges(JsonElement ranges, double value) {
		JsonArray wan = new JsonArray();
		if (ranges != null && ranges.isJsonArray()) {
			for (JsonElement e : ranges.getAsJsonArray()) {
				String[] p = e.getAsString().split("_");
				try {
					wan.add(PRICE_TICKS[Integer.parseInt(p[0])] + "_" + (p.length < 2 || "max".equals(p[1]) ? "max" : PRICE_TICKS[Integer.parseInt(p[1])]));
				} catch (RuntimeException ignored) {
					// not a range of ticks
				}
			}
		}
		return inRanges(wan, value);
	}

	/** "a_b" / "a_max" ranges (price in 万元, age in years) */
	static boolean inRanges(JsonElement ranges, double value) {
		if (ranges == null || !ranges.isJsonArray() || ranges.getAsJsonArray().size() == 0) {
			return true;
		}
		for (JsonElement e : ranges.getAsJsonArray()) {
			String[] p = e.getAsString().split("_");
			try {
				double lo = Double.parseDouble(p[0]);
				double hi = p.length < 2 || "max".equals(p[1]) ? Double.MAX_VALUE : Double.parseDouble(p[1]);
				if (value >= lo && value <= hi) {
					return true;
				}
			} catch (RuntimeException ignored) {
				// not a range
			}
		}
		return false;
	}

	static boolean meets(JsonObject cond, State.Car c) {
		int age = LocalDate.now().getYear() - Integer.parseInt(c.registerDate.substring(0, 4));
		JsonObject serial = cond.has("serialIds") && cond.get("serialIds").isJsonObject() ? cond.getAsJsonObject("serialIds") : new JsonObject();
		return open(c) && inPriceRanges(cond.get("money"), c.currentPrice / 10000) && inRanges(cond.get("year"), age)
				&& in(ids(str(cond, "type"), ""), c.carType) && in(ids(str(cond, "locations"), "locationId"), c.locationId)
				&& brandOk(c, brandFilter(serial.toString()));
	}

	static JsonObject favModel(int userId, JsonObject item, int page, int pageSize) {
		List<State.Car> cars = new ArrayList<>();
		for (State.Car c : State.get().cars) {
			if (meets(item.getAsJsonObject("condition"), c)) {
				cars.add(c);
			}
		}
		JsonObject o = item.deepCopy();
		o.addProperty("count", String.valueOf(cars.size()));
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * pageSize; i < Math.min(cars.size(), page * pageSize); i++) {
			list.add(carRow(cars.get(i), userId));
		}
		o.add("carList", list);
		return o;
	}

	static Reply favCarList(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray all = new JsonArray();
		for (JsonObject item : State.get().favConditions.getOrDefault(a.userId, new ArrayList<>())) {
			all.add(favModel(a.userId, item, 1, 3));
		}
		// FavoriteCarActivity reads only result 0: no conditions is an empty list (it then shows its empty page)
		return Reply.ok(r.page(all, 10));
	}

	static Reply favCarListMore(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject item = favItem(a.userId, r.param("carItemId"));
		if (item == null) {
			return Reply.fail("条件不存在");
		}
		return Reply.ok(favModel(a.userId, item, r.page(), r.pageSize(10)));
	}

	static Reply delFavCondition(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject item = favItem(a.userId, r.param("carItemId"));
		if (item == null) {
			return Reply.fail("条件不存在");
		}
		State.get().favConditions.get(a.userId).remove(item);
		return Reply.ok("删除成功", null);
	}

	static Reply deleteIsUpdate(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject item = favItem(a.userId, r.param("carItemId"));
		if (item == null) {
			return Reply.fail("条件不存在");
		}
		item.addProperty("isUpdate", "0");
		return Reply.ok(null);
	}

	// ---- bid on / won ----

	static boolean inDealTime(Request r, String dealTime) {
		String from = ymd(r.param("DealStartTime"));
		String to = ymd(r.param("DealEndTime"));
		String day = dealTime == null ? "" : ymd(dealTime);
		return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
	}

	/** "2024-4-1" (the date wheel writes no leading zeros), "2024/04/01 10:00:00" -> "2024-04-01", to compare as text */
	static String ymd(String v) {
		String[] p = v.trim().split("[-/ ]");
		try {
			return p.length < 3 ? v.trim() : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
		} catch (NumberFormatException e) {
			return v.trim();
		}
	}

	/** cars the user bid on; dealStatus "0" won, "1" not won, "" all */
	static Reply bidAuctions(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		List<Set<Integer>> bf = brandFilter(r.param("serialIds"));
		String status = r.param("dealStatus");
		List<State.Car> list = new ArrayList<>();
		for (State.Car c : st.cars) {
			State.Deal d = st.dealOf(a.userId, c.auctionId);
			if (!c.bidders.contains(a.userId) || !brandOk(c, bf)) {
				continue;
			}
			if ("0".equals(status) && d == null || "1".equals(status) && d != null) {
				continue;
			}
			if ((r.has("DealStartTime") || r.has("DealEndTime")) && (d == null || !inDealTime(r, d.dealTime))) {
				continue;
			}
			list.add(c);
		}
		return listReply(r, rows(list, a.userId), 30, "您还没有参与竞拍的车辆");
	}

	static JsonObject key(String name, String value) {
		JsonObject o = new JsonObject();
		o.addProperty("kName", name);
		o.addProperty("kValue", value);
		return o;
	}

	static JsonObject stage(String name, String status) {
		JsonObject o = key(name, "");
		o.addProperty("status", status);
		return o;
	}

	/** RespAuctionCarModel of a won car */
	static JsonObject dealRow(State.Deal d) {
		State st = State.get();
		State.Car c = st.car(d.auctionId);
		State.Round round = st.round(d.roundId);
		double com = Double.parseDouble(c.comCost);
		double service = Double.parseDouble(c.serviceCost);
		double rescue = Double.parseDouble(c.rescueCost);
		double total = d.dealPrice + com + service + rescue;
		double real = total - d.usedCoupon;
		String stateString = d.payState == 0 ? "待付款" : d.bringState == 0 ? "待提车" : d.transferState == 0 ? "待过户" : "已完成";
		JsonObject o = new JsonObject();
		o.addProperty("auctionVehicleResultID", d.auctionVehicleResultID);
		o.addProperty("auctionId", d.auctionId);
		o.addProperty("roundId", d.roundId);
		o.addProperty("auctionTitle", c.auctionTitle);
		o.addProperty("roundName", round == null ? "" : round.roundName);
		o.addProperty("location", c.location);
		o.addProperty("locationName", c.locationName);
		o.addProperty("thumbUrl", c.thumbUrl);
		o.addProperty("lisenceNo", c.lisenceNo);
		o.addProperty("stateString", stateString);
		o.addProperty("currentStateString", d.afterSale.isEmpty() ? "进行中" : d.afterSale);
		o.addProperty("payState", d.payState);
		o.addProperty("bringState", d.bringState);
		o.addProperty("transferState", d.transferState);
		o.addProperty("dealPrice", d.dealPrice);
		o.addProperty("comCost", com);
		o.addProperty("serviceCost", service);
		o.addProperty("rescueCost", rescue);
		o.addProperty("otherCost", c.otherCost);
		o.addProperty("totalCost", total);
		// coupon: what commission coupons the car allows; usedCoupon: the amount of them used on it
		o.addProperty("coupon", (int) c.coupon);
		o.addProperty("usedCoupon", (int) couponsOn(d, 0).stream().mapToDouble(x -> x.couponFaceValue).sum());
		o.addProperty("haveUsedCoupons", d.usedCoupon > 0 ? 1 : 0);
		o.addProperty("totalCouponMoney", d.usedCoupon);
		o.addProperty("realPrice", real);
		o.addProperty("amountPaid", (int) d.amountPaid);
		o.addProperty("waitPay", (int) Math.max(0, real - d.amountPaid));
		o.addProperty("payPrice", (int) Math.max(0, real - d.amountPaid));
		o.addProperty("serviceCharge", 0);
		o.addProperty("isConfirmPay", 0);
		o.addProperty("paymentTimes", d.payments.size());
		o.addProperty("liftCarMode", d.liftCar == null ? "0" : str(d.liftCar, "liftCarMode"));
		o.addProperty("isEditEntrustStyle", d.bringState == 0 ? 1 : 0);
		o.addProperty("confirmCarCondition", d.confirmedCondition ? "1" : "0");
		o.addProperty("canEvaluate", d.bringState == 1 && !d.evaluated ? 1 : 0);
		o.addProperty("receptionName", "评价服务");
		// the help page of the step the order waits for (none once transferred or returned)
		boolean arbitration = "仲裁中".equals(d.afterSale);
		String help = arbitration ? "AboutArbitration" : !d.afterSale.isEmpty() ? "" : d.payState == 0 ? "Payment"
				: d.bringState == 0 ? "PutTheCar" : d.transferState == 0 ? "AuctionVehicle" : "";
		o.addProperty("helpName", arbitration ? "仲裁说明" : help.isEmpty() ? "" : "如何" + stateString.substring(1));
		o.addProperty("helpUrl", help.isEmpty() ? "" : "Help/" + help + ".html");
		o.addProperty("vehicleDescription", c.auctionTitle);
		o.addProperty("ordernum", "D" + d.auctionVehicleResultID);
		o.addProperty("doubleElevenEvent", "");
		o.addProperty("isDirectCar", 0);
		// the row's progress bar reads four stages: the deal, then payment, pick-up and transfer with their status
		JsonArray stages = new JsonArray();
		stages.add(key("成交时间", d.dealTime));
		stages.add(stage("付款", d.payState == 1 ? "已完成" : "进行中"));
		stages.add(stage("提车", d.bringState == 1 ? "已完成" : d.payState == 1 ? "进行中" : "未开始"));
		stages.add(stage("过户", d.transferState == 1 ? "已完成" : d.bringState == 1 ? "进行中" : "未开始"));
		o.add("stageTimeList", stages);
		JsonArray tels = new JsonArray();
		tels.add(key("联系客服", c.phoneNumber == null ? "" : c.phoneNumber));
		o.add("telList", tels);
		return o;
	}

	/** won cars; status 1 to pay, 2 to pick up, 3 to transfer, 4 arbitration, 5 returned, 6 transferred */
	static Reply dealAuctions(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		List<Set<Integer>> bf = brandFilter(r.param("serialIds"));
		String status = r.param("status");
		JsonArray all = new JsonArray();
		for (State.Deal d : st.dealsOf(a.userId)) {
			String s = dealStatus(d);
			if ((status.isEmpty() || status.equals(s)) && brandOk(st.car(d.auctionId), bf) && inDealTime(r, d.dealTime)) {
				all.add(dealRow(d));
			}
		}
		return listReply(r, all, 10, "暂无成交车辆");
	}

	/** the won-car list's status of the deal (see dealAuctions); the centre counts by it too */
	static String dealStatus(State.Deal d) {
		return "仲裁中".equals(d.afterSale) ? "4" : "已退车".equals(d.afterSale) ? "5"
				: d.payState == 0 ? "1" : d.bringState == 0 ? "2" : d.transferState == 0 ? "3" : "6";
	}

	static State.Deal myDeal(Request r, State.Account a) {
		State st = State.get();
		if (r.has("auctionVehicleResultID")) {
			State.Deal d = st.deal(r.intParam("auctionVehicleResultID", -1));
			return d != null && d.userId == a.userId ? d : null;
		}
		return st.dealOf(a.userId, r.intParam("auctionId", -1));
	}

	static Reply payDetail(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Deal d = myDeal(r, a);
		if (d == null) {
			return Reply.fail("订单不存在");
		}
		return d.payments.size() == 0 ? Reply.empty("暂无付款记录") : Reply.ok(d.payments);
	}

	/** the user's usable coupons (State.coupons, which GETCOUPONINFO counts too), earliest expiry first */
	static List<State.Coupon> usableCoupons(int userId) {
		List<State.Coupon> list = new ArrayList<>();
		for (State.Coupon c : State.get().coupons) {
			if (c.userId == userId && WalletApi.couponType(c) == 1) {
				list.add(c);
			}
		}
		list.sort(Comparator.comparing((State.Coupon c) -> c.validDate));
		return list;
	}

	/** the user's usable coupons as [{money,count}] by face value */
	static Reply myCoupons(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		Map<Integer, Integer> counts = new LinkedHashMap<>();
		for (State.Coupon c : usableCoupons(a.userId)) {
			counts.merge((int) c.couponFaceValue, 1, Integer::sum);
		}
		JsonArray rows = new JsonArray();
		for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty("money", e.getKey());
			o.addProperty("count", e.getValue());
			rows.add(o);
		}
		if (rows.size() == 0) {
			JsonObject none = new JsonObject();
			none.addProperty("money", 0);
			none.addProperty("count", 0);
			rows.add(none);
		}
		return Reply.ok(rows);
	}

	/** the user's coupons of the face value (0: any) used on the won car */
	static List<State.Coupon> couponsOn(State.Deal d, int money) {
		List<State.Coupon> list = new ArrayList<>();
		for (State.Coupon c : State.get().coupons) {
			if (c.userId == d.userId && c.used && c.auctionId == d.auctionId && (money == 0 || (int) c.couponFaceValue == money)) {
				list.add(c);
			}
		}
		return list;
	}

	/**
	 * coupons=[{"count":n,"couponsType":1,"money":m}]: the car now carries n coupons of m (the app counts from those
	 * already on it), taken from or given back to the user's coupons, within the car's allowance (its coupon)
	 */
	static Reply useCoupons(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Deal d = st.dealOf(a.userId, r.intParam("auctionID", -1));
		if (d == null || d.payState != 0) {
			return Reply.fail("该车辆不能使用优惠券");
		}
		JsonElement given = json(r.param("coupons"), new JsonArray());
		if (!given.isJsonArray() || given.getAsJsonArray().size() == 0) {
			return Reply.fail("请选择优惠券");
		}
		int total = 0;
		for (JsonElement e : given.getAsJsonArray()) {
			total += e.getAsJsonObject().get("money").getAsInt() * e.getAsJsonObject().get("count").getAsInt();
		}
		if (total > st.car(d.auctionId).coupon) {
			return Reply.fail("已超过该车可用优惠券限额");
		}
		for (JsonElement e : given.getAsJsonArray()) {
			JsonObject u = e.getAsJsonObject();
			int money = u.get("money").getAsInt();
			List<State.Coupon> onCar = couponsOn(d, money);
			int more = u.get("count").getAsInt() - onCar.size();
			List<State.Coupon> mine = new ArrayList<>();
			for (State.Coupon c : usableCoupons(a.userId)) {
				if ((int) c.couponFaceValue == money) {
					mine.add(c);
				}
			}
			if (mine.size() < more) {
				return Reply.fail("优惠券数量不足");
			}
			for (int i = 0; i < more; i++) {
				mine.get(i).used = true;
				mine.get(i).auctionId = d.auctionId;
			}
			for (int i = 0; i < -more; i++) {
				onCar.get(i).used = false;
				onCar.get(i).auctionId = 0;
			}
			d.usedCoupon += more * money;
		}
		JsonObject o = new JsonObject();
		o.addProperty("success", true);
		return Reply.ok(o);
	}

	static Reply confirmCondition(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Deal d = myDeal(r, a);
		if (d == null) {
			return Reply.fail("订单不存在");
		}
		d.confirmedCondition = true;
		return Reply.ok("确认成功", null);
	}

	/** the user's discount tickets (State.tickets, which the pay order checks), usable ones first */
	static Reply couponTickets(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray rows = new JsonArray();
		for (JsonObject o : WalletApi.ticketsOf(a.userId)) {
			rows.add(o);
		}
		return rows.size() == 0 ? Reply.empty("暂无可用优惠券") : Reply.ok(rows);
	}

	/** the other open cars of the same round (打包车辆) */
	static Reply packageCars(Request r) {
		State st = State.get();
		if (!mayBrowse(r)) {
			return Reply.invalidSession();
		}
		State.Car me = st.car(r.intParam("auctionId", -1));
		if (me == null) {
			return Reply.fail("车辆不存在");
		}
		JsonArray out = new JsonArray();
		int index = 0;
		int total = 0;
		for (State.Car c : st.cars) {
			total += c.roundId == me.roundId ? 1 : 0;
		}
		for (State.Car c : st.cars) {
			if (c.roundId != me.roundId) {
				continue;
			}
			index++;
			JsonObject o = carRow(c, userId(r));
			o.addProperty("auctionNo", index);
			o.addProperty("priceStart", (int) c.currentPrice);
			o.addProperty("coupon", (int) c.coupon);
			o.addProperty("roundType", 1);
			o.addProperty("auctionIndex", index);
			o.addProperty("auctionTotal", total);
			out.add(o);
		}
		return Reply.ok(out);
	}

	// ---- pick-up (提车) and evaluation ----

	static Reply liftCarDetail(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Deal d = myDeal(r, a);
		if (d == null) {
			return Reply.fail("订单不存在");
		}
		State.Car c = st.car(d.auctionId);
		State.Round round = st.round(d.roundId);
		JsonObject l = d.liftCar == null ? new JsonObject() : d.liftCar;
		JsonObject info = new JsonObject();
		info.addProperty("auctionId", String.valueOf(d.auctionId));
		info.addProperty("roundId", String.valueOf(d.roundId));
		String mode = l.has("liftCarMode") ? str(l, "liftCarMode") : "0";
		info.addProperty("liftCarMode", mode);
		info.addProperty("currentOperating", "1".equals(mode) ? "委托提车" : "本人提车");
		// the car is to be picked up within seven days of the deal
		info.addProperty("liftCarEndTime", LocalDateTime.parse(d.dealTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
				.plusDays(7).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")));
		info.addProperty("estimatedDate", str(l, "estimatedDate"));
		info.addProperty("liftCarNote", str(l, "liftCarNote"));
		info.addProperty("roundName", round == null ? "" : round.roundName);
		info.addProperty("ordernum", "D" + d.auctionVehicleResultID);
		info.addProperty("lisenceNo", c.lisenceNo);
		info.addProperty("VIN", c.vin);
		JsonObject o = new JsonObject();
		o.add("liftCarInfoModel", info);
		JsonObject person = new JsonObject();
		person.addProperty("name", a.userName);
		person.addProperty("phone", a.phone);
		JsonObject cert = st.certifications.get(a.userId);
		person.addProperty("idNumber", cert == null ? "" : str(cert, "identityCardCode"));
		person.addProperty("idPhotoUrl", cert == null ? "" : str(cert, "identityCardFront"));
		o.add("personInfoModel", person);
		JsonObject principal = new JsonObject();
		for (String k : new String[] {"byPrincipalName", "byPrincipalMoble", "byPrincipalIdNumber", "byPrincipalIdPhotoUrl", "mandatePhotoUrl"}) {
			principal.addProperty(k, str(l, k));
		}
		o.add("byPrincipalInfoModel", principal);
		JsonObject guard = new JsonObject();
		guard.addProperty("carGuardName", c.linkManName);
		guard.addProperty("carGuardPhone", c.phoneNumber);
		guard.addProperty("carGuardPlace", c.locationName);
		guard.addProperty("customerManagerName", c.linkManName);
		guard.addProperty("customerManagerPhone", c.phoneNumber);
		guard.addProperty("isWorkPlace", 1);
		guard.addProperty("tips", "请携带身份证提车");
		o.add("carGuardInfoModel", guard);
		JsonArray tels = new JsonArray();
		tels.add(key("联系客服", c.phoneNumber));
		o.add("telList", tels);
		o.addProperty("canEdit", d.bringState == 0 ? 1 : 0);
		return Reply.ok(o);
	}

	/** liftCarMode 0 self, 1 by a principal (name, mobile, id number and photo required) */
	static Reply liftCarSubmit(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Deal d = myDeal(r, a);
		if (d == null) {
			return Reply.fail("订单不存在");
		}
		if (d.bringState != 0) {
			return Reply.fail("车辆已提，不能修改");
		}
		if ("1".equals(r.param("liftCarMode")) && (r.param("byPrincipalName").isEmpty() || r.param("byPrincipalMoble").isEmpty()
				|| r.param("byPrincipalIdNumber").isEmpty())) {
			return Reply.fail("请完善委托人信息");
		}
		JsonObject l = new JsonObject();
		for (Map.Entry<String, String> e : r.params.entrySet()) {
			if (!e.getKey().equalsIgnoreCase("sessionKey")) {
				l.addProperty(e.getKey(), e.getValue());
			}
		}
		d.liftCar = l;
		return Reply.ok("提交成功", null);
	}

	static Reply evaluate(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Deal d = myDeal(r, a);
		if (d == null) {
			return Reply.fail("订单不存在");
		}
		int level = r.intParam("evaluateLevel", 0);
		if (level < 1 || level > 5) {
			return Reply.fail("请选择评价等级");
		}
		if (d.evaluated) {
			return Reply.fail("您已评价过");
		}
		d.evaluated = true;
		JsonObject e = new JsonObject();
		e.addProperty("userId", a.userId);
		e.addProperty("auctionId", d.auctionId);
		e.addProperty("evaluateLevel", level);
		e.addProperty("evaluateComment", r.param("evaluateComment"));
		HomeApi.addSeed("evaluations", e);
		return Reply.ok("评价成功", null);
	}

	static Reply advisorTerms(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		JsonElement t = State.get().seed("advisorTerms");
		return Reply.ok(t == null ? "" : t.getAsString());
	}
}
