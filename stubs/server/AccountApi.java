// Stand-in backend for tests and the start command (not the app's real server): login, register,
// verification codes, picture captcha, password change and member certification (endpoints.md §2
// "Account, home, misc"). No SMS is sent: State.lastCode(phone) gives the code a test or the start types.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

class AccountApi {

	static void register(StandInServer s) {
		s.route("Login/Login.ashx", AccountApi::login);
		s.route("Login/Register.ashx", AccountApi::register);
		s.route("Login/GetVcode.ashx", AccountApi::getVcode);
		s.route("Login/GetPicCode.ashx", AccountApi::getPicCode);
		s.route("Login/VerifyPhoneRepeat.ashx", AccountApi::verifyPhoneRepeat);
		s.route("Login/ModifyPassword.ashx", AccountApi::modifyPassword);
		s.route("Login/Logout.ashx", AccountApi::logout);
		s.route("Login/MemberCertificationDetail.ashx", AccountApi::certificationDetail);
		s.route("Login/HYRZApply.ashx", AccountApi::apply);
		s.route("Login/CompleteCertification.ashx", AccountApi::completeCertification);
		s.route("Login/ServiceBranch.ashx", AccountApi::serviceBranch);
	}

	/** RespLogin: what the app stores as the current user */
	static JsonObject loginData(State.Account a, String sessionKey) {
		JsonObject o = new JsonObject();
		o.addProperty("sessionKey", sessionKey);
		o.addProperty("userId", String.valueOf(a.userId));
		o.addProperty("level", a.level);
		o.addProperty("phone", a.phone);
		o.addProperty("userName", a.userName);
		o.addProperty("isFirstLogin", a.isFirstLogin);
		o.addProperty("directAuth", a.directAuth);
		o.addProperty("authState", a.authState);
		return o;
	}

	/** type 0: userName (phone or user name) + password; type 1: phone + vCode */
	static Reply login(Request r) {
		State st = State.get();
		State.Account a;
		if ("1".equals(r.param("type"))) {
			a = st.account(r.param("phone"));
			if (a == null) {
				return Reply.fail("该手机号未注册");
			}
			if (!st.useCode(a.phone, r.param("vCode"))) {
				return Reply.fail("验证码错误");
			}
		} else {
			String name = r.param("userName");
			a = st.account(name);
			if (a == null) {
				for (State.Account o : st.accounts) {
					if (name.equals(o.userName)) {
						a = o;
					}
				}
			}
			if (a == null || !a.password.equals(r.param("password"))) {
				return Reply.fail("用户名或密码错误");
			}
		}
		JsonObject data = loginData(a, st.newSession(a));
		a.isFirstLogin = 0;
		return Reply.ok("登录成功", data);
	}

	/** a new account with a generated password; the app then logs in with it */
	static Reply register(Request r) {
		State st = State.get();
		String phone = r.param("phone");
		if (st.account(phone) != null) {
			return Reply.fail("该手机号已注册");
		}
		if (!st.useCode(phone, r.param("code"))) {
			return Reply.fail("验证码错误");
		}
		String password = String.format("%06d", new java.util.Random().nextInt(1000000));
		st.addAccount(phone, password, r.param("refereeInfo"));
		JsonObject data = new JsonObject();
		data.addProperty("password", password);
		return Reply.ok("注册成功", data);
	}

	/** type 0 register (phone must be new), 1 login, 2 change password; after MAX_CODES codes the picture
	 *  captcha of the uuid is required: result 2 with isOverTimes 1 until it is given right */
	static Reply getVcode(Request r) {
		State st = State.get();
		String phone = r.param("phone");
		JsonObject data = new JsonObject();
		data.addProperty("isOverTimes", 0);
		if (!phone.matches("1\\d{10}")) {
			return Reply.of(3, "手机号格式不正确", data);
		}
		boolean exists = st.account(phone) != null;
		if ("0".equals(r.param("type")) && exists) {
			return Reply.of(3, "该手机号已注册", data);
		}
		if (!"0".equals(r.param("type")) && !exists) {
			return Reply.of(3, "该手机号未注册", data);
		}
		if (st.codeCount(phone) >= State.MAX_CODES) {
			String pic = st.picCode(r.param("uuid"));
			if (pic == null || !pic.equalsIgnoreCase(r.param("picCode"))) {
				data.addProperty("isOverTimes", 1);
				return Reply.of(2, "获取验证码次数过多，请输入图形验证码", data);
			}
		}
		st.issueCode(phone);
		return Reply.ok("验证码已发送", data);
	}

	static Reply getPicCode(Request r) {
		String uuid = r.param("uuid");
		if (uuid.isEmpty()) {
			return Reply.fail("缺少uuid");
		}
		JsonObject data = new JsonObject();
		data.addProperty("code", State.get().issuePicCode(uuid));
		data.addProperty("picUrl", StandInServer.url("Login/PicCode.ashx?uuid=" + uuid));
		return Reply.ok(data);
	}

	static Reply verifyPhoneRepeat(Request r) {
		if (State.get().account(r.param("phone")) != null) {
			return Reply.fail("该手机号已注册");
		}
		return Reply.ok("该手机号可以注册", null);
	}

	/** checks the code sent to the account's phone, sets the password and replaces the session */
	static Reply modifyPassword(Request r) {
		State st = State.get();
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		String pwd = r.param("newpasswd");
		if (pwd.length() < 6) {
			return Reply.fail("密码至少6位");
		}
		if (!st.useCode(a.phone, r.param("code"))) {
			return Reply.fail("验证码错误");
		}
		a.password = pwd;
		st.sessions.remove(r.sessionKey());
		return Reply.ok("密码修改成功", st.newSession(a));
	}

	/** ends the session: its key no longer names an account */
	static Reply logout(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		State.get().sessions.remove(r.sessionKey());
		return Reply.ok("已退出登录", null);
	}

	// ---- certification (states: 0 not certified, 1 reviewing, 2 rejected, 3 to complete, 4 certified) ----

	static Reply certificationDetail(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		JsonObject d = State.get().certifications.get(a.userId);
		JsonObject o = d == null ? new JsonObject() : d.deepCopy();
		o.addProperty("personCertificationState", a.personCertificationState);
		o.addProperty("companyCertificationState", a.companyCertificationState);
		if (!o.has("certificationType")) {
			o.addProperty("certificationType", 0);
		}
		o.addProperty("isReject", a.personCertificationState == 2 || a.companyCertificationState == 2);
		o.addProperty("OldMemberType", 0);
		o.addProperty("hasRecharge", a.fund > 0 ? 1 : 0);
		if (!o.has("refereeInfo") && a.refereeInfo != null) {
			o.addProperty("refereeInfo", a.refereeInfo);
		}
		// <photo>Items are the reasons a photo was refused (CrmPhotoView shows them instead of the photo): none here
		for (String k : new String[] {"identityCardFront", "identityCardehind", "identityCardWith", "businessLicense",
				"maintenanceQualification", "brokerageFirmQualification", "specialIndustryLicense", "hostsAuthorization",
				"outboundPartsAuthorization"}) {
			o.add(k + "Items", new JsonArray());
		}
		for (String k : new String[] {"persionItems", "corporateItems"}) {
			if (!o.has(k)) {
				o.add(k, new JsonArray());
			}
		}
		return Reply.ok(o);
	}

	/** seconds from an application to its review */
	static final int REVIEW_SECONDS = 2;

	/** stores the application (every param but the session); type 1 person, 2 company, 3 both. The
	 *  applied states become 1 (reviewing); review() decides REVIEW_SECONDS later */
	static Reply apply(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		int type = r.intParam("certificationType", 1);
		if (r.param("identityCardName").isEmpty() || r.param("identityCardCode").isEmpty()) {
			return Reply.fail("请填写姓名和身份证号");
		}
		if (type >= 2 && r.param("commpanyName").isEmpty()) {
			return Reply.fail("请填写公司名称");
		}
		JsonObject d = new JsonObject();
		for (Map.Entry<String, String> e : r.params.entrySet()) {
			if (!e.getKey().equalsIgnoreCase("sessionKey")) {
				d.addProperty(e.getKey(), e.getValue());
			}
		}
		for (String k : new String[] {"commpanyCategory", "mainProject", "branchId", "source"}) {
			d.addProperty(k, r.intParam(k, 0));
		}
		d.addProperty("certificationType", type);
		State.get().certifications.put(a.userId, d);
		if (type == 1 || type == 3) {
			a.personCertificationState = 1;
		}
		if (type == 2 || type == 3) {
			a.companyCertificationState = 1;
		}
		State.get().reviewAt.put(a.userId, System.currentTimeMillis() + REVIEW_SECONDS * 1000L);
		if (a.refereeInfo == null || a.refereeInfo.isEmpty()) {
			a.refereeInfo = r.param("refereeInfo");
		}
		return Reply.ok("提交成功", null);
	}

	/** reviews the due applications: an ID number of 17 digits and a digit or X passes (the applied states become 3, to
	 *  complete online), any other is rejected (2) with the reason in persionItems */
	static void review(State st, long now) {
		for (Iterator<Map.Entry<Integer, Long>> it = st.reviewAt.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Integer, Long> e = it.next();
			State.Account a = st.accountById(e.getKey());
			JsonObject d = st.certifications.get(e.getKey());
			if (e.getValue() > now || a == null || d == null) {
				continue;
			}
			it.remove();
			boolean ok = d.get("identityCardCode").getAsString().matches("\\d{17}[\\dXx]");
			JsonArray reasons = new JsonArray();
			if (!ok) {
				reasons.add("身份证号码有误");
			}
			d.add("persionItems", reasons);
			if (a.personCertificationState == 1) {
				a.personCertificationState = ok ? 3 : 2;
			}
			if (a.companyCertificationState == 1) {
				a.companyCertificationState = ok ? 3 : 2;
			}
		}
	}

	/** the online step: states 3 become 4 (certified), the member level at least 2 */
	static Reply completeCertification(Request r) {
		State.Account a = r.account();
		if (a == null) {
			return Reply.invalidSession();
		}
		if (a.personCertificationState != 3 && a.companyCertificationState != 3) {
			return Reply.fail("没有待完成的认证");
		}
		if (a.personCertificationState == 3) {
			a.personCertificationState = 4;
		}
		if (a.companyCertificationState == 3) {
			a.companyCertificationState = 4;
		}
		a.authState = 1;
		a.level = Math.max(a.level, 2);
		return Reply.ok("认证完成", null);
	}

	static Reply serviceBranch(Request r) {
		if (r.account() == null) {
			return Reply.invalidSession();
		}
		return Reply.ok(State.get().seedList("serviceBranches"));
	}
}
