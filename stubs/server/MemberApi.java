// Stand-in backend for tests and the start command (not the app's real server): member services of
// api/MemberRights (endpoints.md §2): the send-car service (送车) for won cars, the physical examination
// (车主体检) and the province/city lists. Each application uses one of the member's rights (State.Wallet).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MemberApi {

	static void register(StandInServer s) {
		s.route("api/MemberRights/TransportVehicleList", MemberApi::sendCarList);
		s.route("api/MemberRights/TransportVehicleHistoryList", MemberApi::sendCarRecords);
		s.route("api/MemberRights/LiftCarModeDetail", MemberApi::sendCarDetail);
		s.route("api/MemberRights/LiftCarModeSubmit", MemberApi::sendCarApply);
		s.route("api/MemberRights/GetProvince", MemberApi::provinces);
		s.route("api/MemberRights/GetCity", MemberApi::cities);
		s.route("api/MemberRights/GetHealthCheckMyInfo", MemberApi::healthInfo);
		s.route("api/MemberRights/HealthCheckHistoryList", MemberApi::healthRecords);
		s.route("api/MemberRights/HealthCheckSubmit", MemberApi::healthSubmit);
	}

	/** SendCarBean.CarsListBean */
	static JsonObject carRow(State.SendCar c) {
		JsonObject o = new JsonObject();
		o.addProperty("carId", c.carId);
		o.addProperty("roundId", c.roundId);
		o.addProperty("thumbUrl", c.thumbUrl);
		o.addProperty("liftCarMode", c.applied ? ("1".equals(c.liftCarMode) ? "委托提车" : "本人提车") : c.liftCarMode);
		o.addProperty("licenseNO", c.licenseNO);
		o.addProperty("brandModel", c.brandModel);
		o.addProperty("liftCarTime", c.liftCarTime);
		o.addProperty("liftCarPerson", c.liftCarPerson);
		o.addProperty("applyState", c.applyState);
		o.addProperty("cancelReason", c.cancelReason);
		o.addProperty("dealTime", c.dealTime);
		o.addProperty("liftCarEndTime", c.liftCarEndTime);
		return o;
	}

	static List<State.SendCar> sendCars(int userId, boolean applied) {
		List<State.SendCar> list = new ArrayList<>();
		for (State.SendCar c : State.get().sendCars) {
			if (c.userId == userId && c.applied == applied) {
				list.add(c);
			}
		}
		return list;
	}

	/** the won cars not yet sent, and the send-car rights left */
	static Reply sendCarList(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray cars = new JsonArray();
		for (State.SendCar c : sendCars(a.userId, false)) {
			cars.add(carRow(c));
		}
		JsonObject o = new JsonObject();
		o.addProperty("rightsCount", State.get().wallet(a.userId).sendCarRights);
		o.addProperty("isAuthen", a.level > 1 ? 1 : 0);
		o.add("pickCars", cars);
		return Reply.ok(o);
	}

	static Reply sendCarRecords(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray rows = new JsonArray();
		List<State.SendCar> done = sendCars(a.userId, true);
		for (int i = done.size() - 1; i >= 0; i--) {
			rows.add(carRow(done.get(i)));
		}
		return Reply.ok(rows);
	}

	static State.SendCar sendCar(State.Account a, Request r) {
		for (State.SendCar c : State.get().sendCars) {
			if (c.userId == a.userId && c.carId == r.intParam("carId", -1)) {
				return c;
			}
		}
		return null;
	}

	/** LiftCarEchoModel of the car: what was applied (or the member's own data to start from); canEdit 1 = no longer editable */
	static Reply sendCarDetail(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.SendCar c = sendCar(a, r);
		if (c == null) {
			return Reply.fail("该车辆不存在");
		}
		State.Wallet w = st.wallet(a.userId);
		JsonObject info = new JsonObject();
		info.addProperty("auctionId", String.valueOf(c.carId));
		info.addProperty("liftCarMode", c.liftCarMode);
		info.addProperty("currentOperating", c.currentOperating);
		info.addProperty("liftCarEndTime", c.liftCarEndTime);
		info.addProperty("estimatedDate", c.estimatedDate);
		info.addProperty("liftCarNote", c.liftCarNote);
		info.addProperty("roundName", c.roundName);
		info.addProperty("ordernum", c.ordernum);
		info.addProperty("lisenceNo", c.licenseNO);
		info.addProperty("roundId", String.valueOf(c.roundId));
		info.addProperty("VIN", c.vin);
		info.addProperty("transferProvinceId", c.transferProvinceId);
		info.addProperty("transferProvince", c.transferProvince);
		info.addProperty("transferCityId", c.transferCityId);
		info.addProperty("transferCity", c.transferCity);
		info.addProperty("transferAddress", c.transferAddress);
		JsonObject person = new JsonObject();
		person.addProperty("name", a.userName);
		person.addProperty("phone", a.phone);
		person.addProperty("idNumber", w.identityCode);
		person.addProperty("idPhotoUrl", StandInServer.url("img/idcard" + a.userId + ".png"));
		JsonObject o = new JsonObject();
		o.add("liftCarInfoModel", info);
		o.add("personInfoModel", person);
		if ("1".equals(c.liftCarMode)) {
			JsonObject p = new JsonObject();
			p.addProperty("byPrincipalName", c.byPrincipalName);
			p.addProperty("byPrincipalMoble", c.byPrincipalMoble);
			p.addProperty("byPrincipalIdNumber", c.byPrincipalIdNumber);
			p.addProperty("byPrincipalIdPhotoUrl", c.byPrincipalIdPhotoUrl);
			o.add("byPrincipalInfoModel", p);
		}
		JsonElement service = st.seed("sendCarService");
		JsonObject guard = service != null && service.isJsonObject() ? service.getAsJsonObject().deepCopy() : new JsonObject();
		JsonElement tels = guard.remove("telList");
		o.add("carGuardInfoModel", guard);
		o.add("telList", tels != null ? tels : new JsonArray());
		o.addProperty("canEdit", c.applied ? 1 : 0);
		return Reply.ok(o);
	}

	/** applies the send-car service for one car (one right); friend mode (liftCarMode 1) needs the consignee's data */
	static Reply sendCarApply(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.SendCar c = sendCar(a, r);
		if (c == null) {
			return Reply.fail("该车辆不存在");
		}
		if (c.applied) {
			return Reply.fail("该车辆已申请送车服务");
		}
		State.Wallet w = st.wallet(a.userId);
		if (w.sendCarRights <= 0) {
			return Reply.fail("没有送车次数！");
		}
		if (r.param("estimatedDate").isEmpty()) {
			return Reply.fail("请选择提车时间");
		}
		JsonObject city = WalletApi.city(r.param("transferCityId"));
		JsonObject province = WalletApi.provinceOf(r.param("transferCityId"));
		if (city == null || !WalletApi.str(province, "provinceId").equals(r.param("transferProvinceId"))) {
			return Reply.fail("请选择省市");
		}
		if (r.param("transferAddress").trim().isEmpty()) {
			return Reply.fail("请输入详细地址");
		}
		String mode = "1".equals(r.param("liftCarMode")) ? "1" : "0";
		if ("1".equals(mode)) {
			if (r.param("byPrincipalName").trim().isEmpty()) {
				return Reply.fail("请输入被委托人姓名");
			}
			if (!r.param("byPrincipalMoble").matches("1\\d{10}")) {
				return Reply.fail("请输入正确的手机号");
			}
			if (!r.param("byPrincipalIdNumber").matches("\\d{17}[\\dXx]")) {
				return Reply.fail("请输入正确的身份证号");
			}
			if (r.param("byPrincipalIdPhotoUrl").isEmpty()) {
				return Reply.fail("请上传被委托人身份证照片");
			}
			c.byPrincipalName = r.param("byPrincipalName");
			c.byPrincipalMoble = r.param("byPrincipalMoble");
			c.byPrincipalIdNumber = r.param("byPrincipalIdNumber");
			c.byPrincipalIdPhotoUrl = r.param("byPrincipalIdPhotoUrl");
		}
		c.applied = true;
		c.liftCarMode = mode;
		c.liftCarNote = r.param("liftCarNote");
		c.estimatedDate = r.param("estimatedDate");
		c.liftCarTime = c.estimatedDate;
		c.liftCarPerson = "1".equals(mode) ? c.byPrincipalName : a.userName;
		c.transferProvinceId = WalletApi.str(province, "provinceId");
		c.transferProvince = WalletApi.str(province, "provinceName");
		c.transferCityId = WalletApi.str(city, "cityId");
		c.transferCity = WalletApi.str(city, "cityName");
		c.transferAddress = r.param("transferAddress").trim();
		c.applyState = "待受理";
		c.currentOperating = "已申请送车，待客户经理联系";
		w.sendCarRights--;
		return Reply.ok("申请已提交", null);
	}

	static Reply provinces(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		JsonArray data = new JsonArray();
		for (JsonElement e : State.get().seedList("regions")) {
			JsonObject o = new JsonObject();
			o.addProperty("provinceId", WalletApi.str(e.getAsJsonObject(), "provinceId"));
			o.addProperty("provinceName", WalletApi.str(e.getAsJsonObject(), "provinceName"));
			data.add(o);
		}
		return Reply.ok(data);
	}

	static Reply cities(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		JsonObject p = WalletApi.find(State.get().seedList("regions"), "provinceId", r.param("provinceId"));
		if (p == null) {
			return Reply.fail("请选择省份");
		}
		JsonArray data = new JsonArray();
		for (JsonElement e : p.getAsJsonArray("cities")) {
			JsonObject o = new JsonObject();
			o.addProperty("cityId", WalletApi.str(e.getAsJsonObject(), "cityId"));
			o.addProperty("cityName", WalletApi.str(e.getAsJsonObject(), "cityName"));
			data.add(o);
		}
		return Reply.ok(data);
	}

	/** PhysicalExaminationBean: the rights left and the newest application (or the member's own data to start from) */
	static Reply healthInfo(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Wallet w = st.wallet(a.userId);
		JsonObject owner = null;
		for (State.HealthCheck h : st.healthChecks) {
			if (h.userId == a.userId) {
				owner = WalletApi.view(h);
			}
		}
		if (owner == null) {
			owner = new JsonObject();
			owner.addProperty("applyTime", "");
			owner.addProperty("phone", a.phone);
			owner.addProperty("applyPerson", a.userName);
			owner.addProperty("cardID", w.identityCode);
			owner.addProperty("applyState", "");
		}
		JsonObject o = new JsonObject();
		o.addProperty("rightsCount", w.healthCheckRights);
		o.add("ownerInfo", owner);
		return Reply.ok(o);
	}

	static Reply healthRecords(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonArray rows = new JsonArray();
		for (State.HealthCheck h : st.healthChecks) {
			if (h.userId == a.userId) {
				rows.add(WalletApi.view(h));
			}
		}
		return Reply.ok(rows);
	}

	/** applies a physical examination (one right): applicant's name, phone and ID card number */
	static Reply healthSubmit(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		State.Wallet w = st.wallet(a.userId);
		if (w.healthCheckRights <= 0) {
			return Reply.fail("没有体检次数！");
		}
		String name = r.has("applyPerson") ? r.param("applyPerson") : r.param("name");
		String phone = r.param("phone");
		String card = r.has("cardID") ? r.param("cardID") : r.param("idNumber");
		if (name.trim().isEmpty()) {
			return Reply.fail("请输入姓名");
		}
		if (!phone.matches("1\\d{10}")) {
			return Reply.fail("请输入正确的手机号");
		}
		if (!card.matches("\\d{17}[\\dXx]")) {
			return Reply.fail("请输入正确的身份证号");
		}
		State.HealthCheck h = new State.HealthCheck();
		h.userId = a.userId;
		h.applyTime = State.now();
		h.applyPerson = name.trim();
		h.phone = phone;
		h.cardID = card;
		st.healthChecks.add(h);
		w.healthCheckRights--;
		return Reply.ok("申请已提交", null);
	}
}
