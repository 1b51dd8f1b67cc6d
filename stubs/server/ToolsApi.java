// Stand-in backend for tests and the start command (not the app's real server): the vehicle tools
// (endpoints.md §2 "Vehicle tools"): valuation (makes, models and trims with their new-car price; a price
// from trim, mileage, purchase date and city), emission standards (by car, by city, cities by standard) and
// traffic violations per plate. Data: data.json "brands" (shared with the auction filters), "valuationSerials",
// "regions" (cities with price factor, emission level and vehicle offices), "emissionModels", "violations".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class ToolsApi {

	static final String[] STANDARDS = {"", "国一", "国二", "国三", "国四", "国五", "国六"};

	static void register(StandInServer s) {
		s.route("JingZhenGu/getallmakes.ashx", ToolsApi::makes);
		s.route("JingZhenGu/getmodels.ashx", ToolsApi::models);
		s.route("JingZhenGu/getstyles.ashx", ToolsApi::styles);
		s.route("JingZhenGu/getprovinces.ashx", ToolsApi::provinces);
		s.route("JingZhenGu/GetPriceList.ashx", ToolsApi::price);
		s.route("QueryServices/EmissionQueryForV3.ashx", ToolsApi::emissionByCar);
		s.route("QueryServices/QueryEmissionByCity.ashx", ToolsApi::emissionByCity);
		s.route("QueryServices/QueryCityByEmission.ashx", ToolsApi::citiesByEmission);
		s.route("QueryServices/Trafficviolation.ashx", ToolsApi::violations);
	}

	static JsonArray serials() {
		return State.get().seedList("valuationSerials");
	}

	/** the serial name of data.json "brands" */
	static String serialName(int serialId) {
		for (JsonElement b : State.get().seedList("brands")) {
			JsonObject s = WalletApi.find(b.getAsJsonObject().getAsJsonArray("series"), "serialId", String.valueOf(serialId));
			if (s != null) {
				return WalletApi.str(s, "serialName");
			}
		}
		return "";
	}

	/** the brands that have serials with trims, grouped by their index letter */
	static Reply makes(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		Map<String, JsonArray> groups = new TreeMap<>();
		for (JsonElement e : State.get().seedList("brands")) {
			JsonObject b = e.getAsJsonObject();
			if (WalletApi.find(serials(), "brandId", WalletApi.str(b, "brandID")) == null) {
				continue;
			}
			JsonObject o = new JsonObject();
			o.addProperty("brandID", WalletApi.str(b, "brandID"));
			o.addProperty("brandName", WalletApi.str(b, "brandName"));
			o.addProperty("brandImg", WalletApi.str(b, "brandImg"));
			o.addProperty("index", WalletApi.str(b, "index"));
			groups.computeIfAbsent(WalletApi.str(b, "index"), k -> new JsonArray()).add(o);
		}
		JsonArray data = new JsonArray();
		for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty("index", g.getKey());
			o.add("brandArray", g.getValue());
			data.add(o);
		}
		return Reply.ok(data);
	}

	/** the brand's serials grouped by maker (modelname) */
	static Reply models(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		String brandId = r.param("brandId");
		Map<String, JsonArray> groups = new LinkedHashMap<>();
		for (JsonElement e : serials()) {
			JsonObject s = e.getAsJsonObject();
			if (!brandId.equals(WalletApi.str(s, "brandId"))) {
				continue;
			}
			JsonObject o = new JsonObject();
			o.addProperty("serialid", WalletApi.str(s, "serialId"));
			o.addProperty("serialname", serialName(s.get("serialId").getAsInt()));
			o.addProperty("brandId", brandId);
			groups.computeIfAbsent(WalletApi.str(s, "modelname"), k -> new JsonArray()).add(o);
		}
		if (groups.isEmpty()) {
			return Reply.fail("该品牌暂无车系");
		}
		JsonArray data = new JsonArray();
		for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty("modelname", g.getKey());
			o.add("content", g.getValue());
			data.add(o);
		}
		return Reply.ok(data);
	}

	/** the serial's trims grouped by model year, newest first (the app sends the serial id as serialname) */
	static Reply styles(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		JsonObject s = WalletApi.find(serials(), "serialId", r.param("serialname"));
		if (s == null) {
			return Reply.fail("该车系暂无车型");
		}
		Map<String, JsonArray> groups = new TreeMap<>((x, y) -> y.compareTo(x));
		for (JsonElement e : s.getAsJsonArray("trims")) {
			JsonObject t = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			o.addProperty("fld_trimid", WalletApi.str(t, "fld_trimid"));
			o.addProperty("fld_trim", WalletApi.str(t, "fld_trim"));
			o.addProperty("fld_makeid", WalletApi.str(s, "brandId"));
			o.addProperty("serialid", WalletApi.str(s, "serialId"));
			o.addProperty("displacement", WalletApi.str(t, "displacement"));
			o.addProperty("transmission", WalletApi.str(t, "transmission"));
			groups.computeIfAbsent(WalletApi.str(t, "year"), k -> new JsonArray()).add(o);
		}
		JsonArray data = new JsonArray();
		for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty("year", g.getKey());
			o.add("content", g.getValue());
			data.add(o);
		}
		return Reply.ok(data);
	}

	/** RespCity: provinces with their cities */
	static Reply provinces(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		JsonArray data = new JsonArray();
		for (JsonElement e : State.get().seedList("regions")) {
			JsonObject p = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			o.addProperty("province_code", WalletApi.str(p, "provinceId"));
			o.addProperty("province_name", WalletApi.str(p, "provinceName"));
			JsonArray cities = new JsonArray();
			for (JsonElement c : p.getAsJsonArray("cities")) {
				JsonObject co = new JsonObject();
				co.addProperty("city_code", WalletApi.str(c.getAsJsonObject(), "cityId"));
				co.addProperty("city_name", WalletApi.str(c.getAsJsonObject(), "cityName"));
				cities.add(co);
			}
			o.add("citys", cities);
			data.add(o);
		}
		return Reply.ok(data);
	}

	/** the trim of data.json "valuationSerials", or null */
	static JsonObject trim(String trimId) {
		for (JsonElement e : serials()) {
			JsonObject t = WalletApi.find(e.getAsJsonObject().getAsJsonArray("trims"), "fld_trimid", trimId);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** mileage in 10,000 km from the app's bands ("1万公里以内", "1-3万公里", "20万公里以上") or a plain number of km */
	static double mileageWan(String text) {
		String t = text.trim();
		String[] nums = t.replaceAll("[^0-9.\\-]", " ").replace("-", " ").trim().split("\\s+");
		if (nums.length == 0 || nums[0].isEmpty()) {
			return -1;
		}
		double a = State.toDouble(nums[0]);
		if (!t.contains("万")) {
			return a / 10000;
		}
		if (nums.length > 1) {
			return (a + State.toDouble(nums[1])) / 2;
		}
		if (t.contains("以内")) {
			return a / 2;
		}
		if (t.contains("以上")) {
			return a * 1.25;
		}
		return a;
	}

	static String wan(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	/**
	 * The valuation (prices in 10,000 yuan): the trim's new-car price, less 15% at once and 10% a year,
	 * corrected by 1% per 10,000 km above or below 1.5 per year (within -20%..+10%) and by the city's price
	 * factor; dealers buy (C2B) at 92% of it and sell (B2C) at 105%, each with a +-4% range.
	 */
	static Reply price(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		JsonObject t = trim(r.param("cartrimid"));
		if (t == null) {
			return Reply.fail("请选择车型");
		}
		YearMonth bought;
		try {
			bought = YearMonth.parse(r.param("buycardate").trim());
		} catch (DateTimeParseException e) {
			return Reply.fail("请选择购车时间");
		}
		YearMonth now = YearMonth.now();
		if (bought.isAfter(now)) {
			return Reply.fail("购车时间不能晚于当前时间");
		}
		double mileage = mileageWan(r.param("mileage"));
		if (mileage < 0) {
			return Reply.fail("请选择行驶里程");
		}
		JsonObject city = WalletApi.city(r.param("cityid"));
		if (city == null) {
			return Reply.fail("请选择所在城市");
		}
		double newPrice = t.get("price").getAsDouble();
		double years = (now.getYear() * 12 + now.getMonthValue() - bought.getYear() * 12 - bought.getMonthValue()) / 12.0;
		double value = newPrice * 0.85 * Math.pow(0.9, years);
		double mileageFactor = Math.max(0.8, Math.min(1.1, 1 - 0.01 * (mileage - 1.5 * years)));
		double cityFactor = city.has("priceFactor") ? city.get("priceFactor").getAsDouble() : 1;
		value = value * mileageFactor * cityFactor;
		double buy = value * 0.92;
		double sell = value * 1.05;
		JsonObject o = new JsonObject();
		o.addProperty("B2CHighPrice", wan(sell * 1.04));
		o.addProperty("B2CMidPrice", wan(sell));
		o.addProperty("B2CLowPrice", wan(sell * 0.96));
		o.addProperty("C2BHighPrice", wan(buy * 1.04));
		o.addProperty("C2BMidPrice", wan(buy));
		o.addProperty("C2BLowPrice", wan(buy * 0.96));
		o.addProperty("Price", wan(newPrice));
		o.addProperty("TrimId", WalletApi.str(t, "fld_trimid"));
		JsonArray data = new JsonArray();
		data.add(o);
		return Reply.ok(data);
	}

	static String norm(String s) {
		return s == null ? "" : s.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
	}

	/** a model matches a query that is part of "brand name", holds every word of the name, or starts with its VIN prefix */
	static boolean matches(JsonObject m, String query) {
		String q = norm(query);
		if (q.isEmpty()) {
			return false;
		}
		String name = WalletApi.str(m, "name");
		if (norm(WalletApi.str(m, "brand") + name).contains(q) || norm(name).contains(q)) {
			return true;
		}
		String vin = norm(WalletApi.str(m, "vin"));
		if (!vin.isEmpty() && q.startsWith(vin)) {
			return true;
		}
		for (String word : name.split("\\s+")) {
			if (!q.contains(norm(word))) {
				return false;
			}
		}
		return true;
	}

	/** the emission standard of the models matching the keyword, or (no keyword) the auction car's title or VIN */
	static Reply emissionByCar(Request r) {
		State st = State.get();
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		List<String> queries = new ArrayList<>();
		if (!r.param("keyword").trim().isEmpty()) {
			queries.add(r.param("keyword"));
		} else {
			State.Car c = st.car(r.intParam("auctionId", -1));
			if (c != null) {
				queries.add(c.auctionTitle);
				queries.add(c.vin);
			}
		}
		if (queries.isEmpty()) {
			return Reply.fail("请输入车型或车架号");
		}
		JsonArray data = new JsonArray();
		for (JsonElement e : st.seedList("emissionModels")) {
			JsonObject m = e.getAsJsonObject();
			for (String q : queries) {
				if (matches(m, q)) {
					JsonObject o = new JsonObject();
					o.addProperty("name", WalletApi.str(m, "brand") + " " + WalletApi.str(m, "name"));
					o.addProperty("brand", WalletApi.str(m, "brand"));
					o.addProperty("productDate", WalletApi.str(m, "productDate"));
					o.addProperty("emissionStander", STANDARDS[m.get("level").getAsInt()]);
					data.add(o);
					break;
				}
			}
		}
		if (data.size() == 0) {
			return Reply.fail("未查询到该车型的排放标准");
		}
		return Reply.ok(data);
	}

	/** the standard a city asks of cars moving in, and its vehicle offices */
	static Reply emissionByCity(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		JsonObject c = WalletApi.city(r.param("cityId"));
		if (c == null) {
			return Reply.fail("请选择城市");
		}
		JsonObject o = new JsonObject();
		o.addProperty("emissionStander", STANDARDS[c.get("emissionLevel").getAsInt()] + "及以上");
		o.add("officeList", c.has("offices") ? c.getAsJsonArray("offices") : new JsonArray());
		return Reply.ok(o);
	}

	/** the cities a car of that standard (level 2-6) may move to, by province */
	static Reply citiesByEmission(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		int level = r.intParam("level", 0);
		if (level < 1 || level >= STANDARDS.length) {
			return Reply.fail("请选择排放标准");
		}
		JsonArray data = new JsonArray();
		for (JsonElement e : State.get().seedList("regions")) {
			JsonObject p = e.getAsJsonObject();
			JsonArray cities = new JsonArray();
			for (JsonElement ce : p.getAsJsonArray("cities")) {
				JsonObject c = ce.getAsJsonObject();
				if (c.get("emissionLevel").getAsInt() <= level) {
					JsonObject o = new JsonObject();
					o.addProperty("key", WalletApi.str(c, "cityId"));
					o.addProperty("value", WalletApi.str(c, "cityName"));
					cities.add(o);
				}
			}
			if (cities.size() > 0) {
				JsonObject o = new JsonObject();
				o.addProperty("provinceName", WalletApi.str(p, "provinceName"));
				o.add("citys", cities);
				data.add(o);
			}
		}
		return Reply.ok(data);
	}

	static String plate(String s) {
		return s == null ? "" : s.replaceAll("[\\s·.\\-]", "").toUpperCase(Locale.ROOT);
	}

	/**
	 * The plate's violations in the asked city (city code; every city if none is given): count, points and
	 * fine of the unhandled ones. The engine number must end the one on record. No violations: result 2.
	 */
	static Reply violations(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		String hphm = plate(r.param("hphm"));
		if (hphm.length() < 7) {
			return Reply.fail("请输入正确的车牌号");
		}
		String cityName = r.param("cityName");
		JsonObject car = null;
		for (JsonElement e : State.get().seedList("violations")) {
			if (plate(WalletApi.str(e.getAsJsonObject(), "hphm")).equals(hphm)) {
				car = e.getAsJsonObject();
			}
		}
		if (car != null) {
			String engine = r.param("engineno").trim().toUpperCase(Locale.ROOT);
			if (!engine.isEmpty() && !WalletApi.str(car, "engineno").toUpperCase(Locale.ROOT).endsWith(engine)) {
				return Reply.fail("发动机号与车牌号不符，请核对后重新查询");
			}
		}
		String city = r.param("city");
		JsonArray list = new JsonArray();
		int count = 0;
		int score = 0;
		int fine = 0;
		if (car != null) {
			for (JsonElement e : car.getAsJsonArray("list")) {
				JsonObject v = e.getAsJsonObject();
				if (!city.isEmpty() && !city.equals(WalletApi.str(v, "cityId"))) {
					continue;
				}
				JsonObject o = v.deepCopy();
				o.remove("cityId");
				list.add(o);
				if (!"1".equals(WalletApi.str(v, "handled"))) {
					count++;
					score += (int) State.toDouble(WalletApi.str(v, "fen"));
					fine += (int) State.toDouble(WalletApi.str(v, "money"));
				}
			}
		}
		if (list.size() == 0) {
			return Reply.of(2, "恭喜！车辆" + r.param("hphm") + (cityName.isEmpty() ? "" : "在" + cityName) + "暂无违章记录", null);
		}
		JsonObject o = new JsonObject();
		o.addProperty("count", count);
		o.addProperty("licenseNumber", hphm);
		o.addProperty("score", String.valueOf(score));
		o.addProperty("fine", String.valueOf(fine));
		o.addProperty("city", cityName.isEmpty() ? WalletApi.str(car, "cityName") : cityName);
		o.add("list", list);
		return Reply.ok(o);
	}
}
