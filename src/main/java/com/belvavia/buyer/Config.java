/*
 * Holds the buyer app's global settings as static fields: folders on external storage, string
 * keys, server root addresses with the endpoints built from them, and integer codes for screen
 * results, requests and tasks. A static initializer picks an environment number, fills the root
 * fields for that environment, sets the shop root, and then lets the JVM system property
 * buyer.server send every HTTP root and both socket addresses to other hosts. The nested Url class
 * builds most endpoints by concatenating those roots with paths. Because Url's initializers read
 * Config's fields, Config is initialized first, so the endpoints see the final roots. Request and
 * Task contain only integer constants.
 */
package com.belvavia.buyer;

import android.os.Environment;

/**
 * All members are static, so every value is shared by the whole process. Fields that are not final
 * may be reassigned by any caller at any time.
 */
public class Config {

	public static String URL_WX;
	/**
	 * 1-> 测试环境 2-> 准生产环境 3-> 生产环境
	 */
	public static int PRODUCTION_ENVIRONMENT = 2;

	/**
	 * This path has no external-storage prefix, unlike the paths below. It is a compile-time
	 * constant, so its text is copied into any class that uses it.
	 */
	public final static String LOGTOS_PATH = "/lbbuyer/logtos1/";

	/**
	 * The external-storage directory is read once, when the class is initialized, and the result
	 * is kept. The trailing slash lets callers append a file name directly.
	 */
	public static String LOG_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/lbbuyer/log/";

	public static String IMG_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/DCIM/examplePic | 示例/";

	/**
	 * The ad image file is this folder plus AD_IMAGE_FILE_NAME, for example ".../lbbuyer/adimage/"
	 * + "ad.jpg".
	 */
	public static String AD_IMAGE = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/lbbuyer/adimage/";

	public static String ENTRUST_IMAGE = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/lbbuyer/entrust/";

	public static String AD_IMAGE_FILE_NAME = "ad.jpg";

	/**
	 * Declared final but not a compile-time constant, because its value comes from a method call
	 * at class initialization. Callers therefore read it at run time rather than having it copied
	 * in.
	 */
	public final static String DBPath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/Android/data/lubao/db/";

	public static String CAMERA_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/lbbuyer/image/";

	public static String SHARE_NAME = "lbbuyer";
	/**
	 * Built once from SHARE_NAME at initialization, giving "lbbuyer/image". SHARE_NAME is not
	 * final, so reassigning it later leaves this value unchanged.
	 */
	public final static String LOADER_IMAGE = SHARE_NAME + "/image";

	/**
	 * These key strings are public and not final. Reassigning one changes the key seen by every
	 * later reader in the process.
	 */
	public static String CURRENT_LOGIN_USER_INFO = "CURRENT_LOGIN_USER_INFO";
	public static String SESSION_KEY = "sessionKey";

	public static String IS_FIRST_LOGIN = "isFirstLogin";
	public static String USER_PHONE = "phone";
	public static String USER_NAME = "username";
	public static String ZHI_PAI_AGREEMENT = "direct_yajin";
	public static String HUO_BAN_AGREEMENT = "huo_ban_yajin";
	public static String USER_LOGIN_PHONE = "userphone";
	public static String LOGIN_TTYPE = "loginType";
	public static String APP_VERSION = "app_version";
	public static String AD_VERDION = "ad_detail";
	public static String AD_TITLE = "ad_title";
	public static String AD_URLHREF = "ad_urlhref";
	public static String TABLE_EMISSION = "emission";
	public static String TABLE_ASSESSMENT = "assessment";
	public static String TABLE_VIOLATION = "violation";
	public static String CARD_TYPE = "card_type";

	public final static String MD5Str = "YOUR_MD5_SALT";

	static {
		// Compares the literal "release" against three build names, so the first test matches.
		// PRODUCTION_ENVIRONMENT becomes 3 and the production branch below runs. Any value other
		// than 2 or 3, including 1, falls to the final else branch.
		if ("release".equals("release")) {
			PRODUCTION_ENVIRONMENT = 3;
		} else if ("release".equals("quasi_signed")) {
			PRODUCTION_ENVIRONMENT = 2;
		} else if ("release".equals("ceshi_signed")) {
			PRODUCTION_ENVIRONMENT = 1;
		}

		// This branch and the next each assign all nine root fields. The fields they assign are
		// declared further down, which Java allows when a field is only the target of an
		// assignment.
		if (PRODUCTION_ENVIRONMENT == 2) {
			URL_Root = "http://203.0.113.116:8001/";
			URL_NEW = "https://precrm.app.example:8421/";
			URL_NEW_BAI_DU_PAY = "http://prenew.app.example/";
			SOCKET_URI = "ws://203.0.113.116:8066/socket";
			DIRECT_SOCKET_URL = "ws://203.0.113.116:8068/";
			CHECK_VERSION_URL = "http://download.app.example/android/buyer/quasi/version.js";
			RECHARGE_SECURITY_DEPOSIT_URL = "http://prenew.app.example/Recharge/MarginRechargeMobile.aspx?";
			PAY_ROOT_URL = "http://prenew.app.example/";
			URL_FEEDBACK = " http://203.0.113.116:8002/";
		} else if (PRODUCTION_ENVIRONMENT == 3) {
			// Production roots, selected when PRODUCTION_ENVIRONMENT is 3. The same number also
			// chooses the first of the two URL_SHOP roots assigned after this chain.
			URL_Root = "http://mobileservice.app.example:8001/";
			URL_NEW = "https://crm.app.example:8421/";
			URL_NEW_BAI_DU_PAY = "https://pay.app.example/";
			SOCKET_URI = "ws://socketservice.app.example:8066/socket";

			DIRECT_SOCKET_URL = "ws://socketservice.app.example:8068/";

			CHECK_VERSION_URL = "http://download.app.example/android/buyer/production/version.js";
			RECHARGE_SECURITY_DEPOSIT_URL = "http://pay.app.example/Recharge/MarginRechargeMobile.aspx?";
			PAY_ROOT_URL = "http://pay.app.example/";
			URL_FEEDBACK = "http://datastatistics.app.example:8002/";

		} else {
			// This branch assigns seven of the nine roots. URL_NEW_BAI_DU_PAY and
			// DIRECT_SOCKET_URL are not set here, so they stay null, and the Url endpoints built
			// from URL_NEW_BAI_DU_PAY begin with the text "null".
			URL_Root = "http://192.168.5.58:8001/";
			URL_NEW = "https://precrm.app.example:8421/";
			SOCKET_URI = "ws://203.0.113.114:8066/socket";
			CHECK_VERSION_URL = "http://download.app.example/android/buyer/test/version.js";
			RECHARGE_SECURITY_DEPOSIT_URL = "http://prenew.app.example/Recharge/MarginRechargeMobile.aspx?";
			PAY_ROOT_URL = "http://test241.app.example/";
			URL_FEEDBACK = " http://203.0.113.116:8002/";
		}

		// 积分商城(CommonWebViewActivity_Shop)的根地址
		URL_SHOP = PRODUCTION_ENVIRONMENT == 3 ? "https://crm.example:8421/" : "https://precrm.example:8421/";
		// 测试替身服务器(stubs/server): 系统属性 buyer.server = "<http根地址>,<SOCKET_URI>,<DIRECT_SOCKET_URL>" 时全部指向本机
		String standIn = System.getProperty("buyer.server");
		// The property overrides whichever environment was chosen above, including URL_SHOP. An
		// absent or empty property leaves those choices in place.
		if (standIn != null && standIn.length() > 0) {
			// The property must contain at least three comma-separated parts. split drops trailing
			// empty parts, so input such as "a,b," yields only two. Reading to[2] would then throw
			// during class initialization, and the JVM would report that as
			// ExceptionInInitializerError.
			String[] to = standIn.split(",");
			// The chained assignment gives all six HTTP roots the same first part. That part
			// should end with "/", because endpoint paths are appended to it directly.
			URL_Root = URL_NEW = URL_NEW_BAI_DU_PAY = PAY_ROOT_URL = URL_FEEDBACK = URL_SHOP = to[0];
			CHECK_VERSION_URL = to[0] + Config.CHECK_VERSION_URL.replaceFirst("^\\w+://[^/]+/", "");
			// The deposit address is rebased the same way. Its trailing "?" stays in place, so
			// callers can keep appending query parameters.
			RECHARGE_SECURITY_DEPOSIT_URL = to[0] + Config.RECHARGE_SECURITY_DEPOSIT_URL.replaceFirst("^\\w+://[^/]+/", "");
			// Both socket addresses are taken exactly as given, without the rebasing applied to
			// the HTTP addresses.
			SOCKET_URI = to[1];
			DIRECT_SOCKET_URL = to[2];
		}
	}

	/**
	 * Compile-time constant strings are copied into the classes that use them, so a change here
	 * only reaches those classes after they are recompiled.
	 */
	public final static String BROADCAST_ATTENTION = "com.belvavia.attention";
	public final static String BROADCAST_CENTER = "com.belvavia.center";
	/** 返回选择竞拍条件的寄售车辆 */
	public final static int RESULT_CODE1 = 17;// 车辆品牌回传
	/**
	 * Several result and origin codes in this block share values: 20, 21 and 22 appear twice, as
	 * does 32. An activity receiving a result therefore cannot tell those pairs apart by the code
	 * alone.
	 */
	public final static int RESULT_CODE2 = 18;// 车辆3D回传
	public final static int RESULT_CODE3 = 19;// 点击刷新按钮回传
	public final static int RESULT_CODE4 = 20;// 车辆地区回传
	public final static int RESULT_CODE5 = 21;// 排序方式回传
	public final static int RESULT_CODE6 = 22;// 请选择是否自动选择评估价回传
	/**
	 * Equal to RESULT_CODE4 (20), and RESULT_LIKE_Brand below equals RESULT_CODE5 (21). Java
	 * rejects two equal constant labels in one switch, so the same switch can handle only one name
	 * from each pair.
	 */
	public final static int RESULT_LIKE_LOCATIO = 20;// 我的寄售选取区域
	public final static int RESULT_LIKE_Brand = 21;// 我的寄售选取品牌

	/**
	 * Shares 22 with RESULT_CODE6, and FROM_HALL_ACT shares 32 with RESULT_ATTENT_AUCT_BID.
	 */
	public static final int FROM_ATTENTION_ACT = 22;// 我的关注车辆
	public static final int FROM_RECOMMEND_ACT = 23;// 更多推荐竞拍车辆
	public static final int FROM_BID_ACT = 24;// 参与竞拍车辆
	public static final int FROM_LIKE_ACT = 25;// 寄售车辆
	public static final int FROM_HALL_ACT = 32;// 返回拍车页面
	public static final int FROM_PICK_ACT = 33;// 返回拍车列表
	public static final int FROM_BID_DETAIL_ACT = 35;// 返回拍车页面

	public static final int FROM_REGISTER_ACT = 34;
	public static final int FROM_VERSION_ACT = 36;
	public static final int RESULT_ATTENT_AUCT_BID = 32;// 从关注的车中去竞拍
	/**
	 * Has the same value, 30, as PAGE_SIZE below. The two are still separate constants, so
	 * changing one does not change the other.
	 */
	public static final int AUCTION_PAGENUM = 30;// 拍车条件加载的车的个数

	/*** 游客sessionKey */
	public static final String TOURIST_SESSTIONKEY = "tempuser";

	public static final int PAGE_SIZE = 30;

	/**
	 * Socket接口
	 */
	public static String SOCKET_URI;
	/**
	 * Like the other root fields below, this has no initializer, and that matters. An initializer
	 * added here would run after the static block above, because of textual order, and would wipe
	 * out the value the block chose.
	 */
	public static String DIRECT_SOCKET_URL;

	/** 检查版本接口 */
	public static String CHECK_VERSION_URL;

	/**
	 * Ends with "?" in every branch, so callers append query parameters straight after it.
	 */
	public static String RECHARGE_SECURITY_DEPOSIT_URL;

	/**
	 * Filled only by the static block. Url reads these roots when it is initialized, so
	 * reassigning a root afterwards does not change endpoints that have already been built.
	 */
	public static String PAY_ROOT_URL;
	public static String URL_Root;
	public static String URL_NEW;
	public static String URL_NEW_BAI_DU_PAY;
	public static String URL_SHOP;
	/**
	 * Private, so the only reader shown here is Url.FEEDBACK. Outer code cannot change it once the
	 * static block has set it.
	 */
	private static String URL_FEEDBACK;

	/**
	 * All fields are computed once, when this class is first used. Most are a root from Config
	 * joined to a path with plain string concatenation, so a null root shows up as the text "null"
	 * at the start.
	 */
	public static class Url {

		/** check更新地址 */
		public static String CHECK_UPDATE = CHECK_VERSION_URL;

		/**
		 * The endpoints built on URL_NEW take whatever root the environment chain or the system
		 * property chose.
		 */
		public static String GET_PHYSICAL_EXAMINATION = URL_NEW
				+ "api/MemberRights/GetHealthCheckMyInfo";
		public static String GET_PHYSICAL_EXAMINATION_RECORD = URL_NEW
				+ "api/MemberRights/HealthCheckHistoryList";

		public static String SEND_PHYSICAL_EXAMINATION = URL_NEW
				+ "api/MemberRights/HealthCheckSubmit";// 发送体检预约申请
		public static String GET_SEND_CAR_SERVICE_LIST = URL_NEW
				+ "api/MemberRights/TransportVehicleList";// 获取运车服务列表

		public static String GET_SEND_CAR_SERVICE_RECORD = URL_NEW
				+ "api/MemberRights/TransportVehicleHistoryList";// 运车服务记录

		public static String GET_CAR_TYPE_INFO = URL_NEW
				+ "api/MemberRights/LiftCarModeDetail";// 获取车型信息
		public static String SEND_CAR_APPLY = URL_NEW
				+ "api/MemberRights/LiftCarModeSubmit";// 发送申请
		public static String GET_PROVINCE = URL_NEW
				+ "api/MemberRights/GetProvince";// 获取省级地址
		public static String GET_CITY = URL_NEW + "api/MemberRights/GetCity";// 获取城市级地址
		public static String GET_ZHI_PAI_CAR_LIST = URL_NEW
				+ "Api/DirectAuction/DirectAuctionList";// 直拍（底价转一口价）拍车列表
		public static String GET_HUO_BAN_PAI_CAR_LIST = URL_NEW
				+ "Api/PartnerAuction/PartnerAuctionList";// 伙伴拍拍车列表
		public static String GETZHIPAIDETAIL = URL_NEW
				+ "Api/DirectAuction/DirectAuctionDetails";
		public static String SENDQUOUT = URL_NEW + "Api/DirectAuction/Quote";// 提交报价
		public static String GETYAJINLIST = URL_NEW
				+ "api/DirectAuction/DepositList";// 底价转一口价查看押金明细

		public static String GET_HUO_BAN_PAI_DETAIL = URL_NEW
				+ "Api/PartnerAuction/PartnerAuctionDetails";
		public static String SEND_QUOTE_HUO_BAN_PAI = URL_NEW
				+ "Api/PartnerAuction/Quote";// 伙伴拍报价
		public static String GET_LU_BAO_BI_RECORD_LIST = URL_NEW
				+ "api/PartnerAuction/LBCurrency";// 路宝币记录
		public static String GET_LU_BAO_BI_NUM = URL_NEW
				+ "Api/PartnerAuction/GetLBCurrencyCount";// 获取路宝币的数量

		public static String LOG_TO_SERVER = URL_NEW
				+ "api/Common/OpreateLog";// 记录操作日志

		/**
		 * These four endpoints depend on URL_NEW_BAI_DU_PAY, which the final else branch of the
		 * environment chain leaves null.
		 */
		public static String GET_ORDER_NO_BAI_DU = URL_NEW_BAI_DU_PAY
				+ "BaiDuPay/pay/GetOrderNo.ashx";
		public static String GET_CARD_NUM_VERIFY_BY_BAI_DU = URL_NEW_BAI_DU_PAY
				+ "BaiDuPay/pay/CheckBank.ashx";
		public static String GET_PAY_SUBMIT_BAI_DU = URL_NEW_BAI_DU_PAY
				+ "BaiDuPay/pay/PaySubmit.ashx";
		public static String GET_UMF_VCODE_BAI_DU = URL_NEW_BAI_DU_PAY
				+ "BaiDuPay/pay/GetSmsCode.ashx";

		/**
		 * From here on, most endpoints are built on URL_Root.
		 */
		public static String GET_IP_ADDRESS = URL_Root
				+ "Common/GetIPAddress.ashx";
		public static String UPLOAD_IMG = URL_Root + "Common/postImg.ashx";
		/**
		 * A fixed literal that uses no root field, so neither the environment choice nor the
		 * buyer.server property changes it.
		 */
		public static String UPLOAD = "http://192.168.81.43:8080/demoweb/UploadServlet";
		/**
		 * Also a fixed literal, unaffected by the environment chain and by the property.
		 */
		public static String POSTACTIVE = "http://203.0.113.114:8080/PostActive.ashx";
		/**
		 * Final, but not a compile-time constant because URL_Root is not final, so its value is
		 * computed at run time when Url is initialized.
		 */
		public final static String CITY_URL = URL_Root
				+ "JingZhenGu/getprovinces.ashx";

		public final static String CAR300URL = URL_Root
				+ "Increment/GetPriceList.ashx";

		public final static String JINGZHENGUURL = URL_Root
				+ "JingZhenGu/GetPriceList.ashx";

		public final static String CITYCHECKEMISSIONURL = URL_Root
				+ "QueryServices/QueryEmissionByCity.ashx";

		/**
		 * The same pattern of root plus path holds for every URL_Root endpoint below. Only the
		 * path part differs from one environment to another's host.
		 */
		public static String LOGIN = URL_Root + "Login/Login.ashx";

		/**
		 * REQUEST_RECOMMEND_CAR and REQUEST_LIKE_CAR below resolve to this same address. They are
		 * separate fields, so each can be changed on its own.
		 */
		public static String REQUEST_ATTENTION_CAR = URL_Root
				+ "MyCarList/GetMyFavAuctions.ashx";

		/**
		 * Resolves to the same address as GETFAVCONDITION further down, and
		 * REQUEST_LIKE_CAR_SEND_SETTINGS matches SETFAVCONDITION the same way.
		 */
		public static String REQUEST_LIKE_CAR_SETTINGS = URL_Root
				+ "MyCarList/GetFavCondition.ashx";

		public static String REQUEST_RECOMMEND_CAR = URL_Root
				+ "MyCarList/GetMyFavAuctions.ashx";

		public static String REQUEST_LIKE_CAR = URL_Root
				+ "MyCarList/GetMyFavAuctions.ashx";

		public static final String CARBRANDURL = URL_Root
				+ "JingZhenGu/getallmakes.ashx";

		public final static String CARMODELSERIALSURL = URL_Root
				+ "JingZhenGu/getmodels.ashx";

		public final static String CARMODELURL = URL_Root
				+ "JingZhenGu/getstyles.ashx";

		public final static String CITYEMISSIONURL = URL_Root
				+ "QueryServices/QueryCityByEmission.ashx";

		public final static String EMISSIONURL = URL_Root
				+ "QueryServices/EmissionQueryForV3.ashx";

		public final static String CITYFROMCARPLATENUMBERURL = URL_Root
				+ "QueryServices/GetEngineVin.ashx";

		public final static String CHECKVIOLATIONURL = URL_Root
				+ "QueryServices/Trafficviolation.ashx";

		public static final String REQUEST_LIKE_CAR_SEND_SETTINGS = URL_Root
				+ "MyCarList/SetFavCondition.ashx";

		public static final String REQUEST_AUCTION_CAR = URL_Root
				+ "MyCarList/GetDealAuctions.ashx";

		public static final String REQUEST_CANCEL_OR_ATTENTION_LIKE = URL_Root
				+ "Common/SetAttentionOprate.ashx";

		public static final String REQUEST_BID_CAR = URL_Root
				+ "MyCarList/GetBidAuctions.ashx";

		public final static String PRICEHISTORYURL = URL_Root
				+ "increment/GetPriceHistory.ashx";

		public final static String REGISTER = URL_Root + "Login/Register.ashx";

		public final static String GETVCODE = URL_Root + "Login/GetVcode.ashx";

		public final static String LOGOUT = URL_Root + "Login/Logout.ashx";

		public final static String GETHOMEINFO = URL_Root
				+ "ChannelData/gethomeinfo.ashx";

		public final static String GETUSERINFO = URL_Root
				+ "UserInfo/GetUserInfo.ashx";

		public final static String GETAUCTIONDETAIL = URL_Root
				+ "CarInfo/GetAuctionDetail.ashx";

		public final static String GETPICKCARBRAND = URL_Root
				+ "CarInfo/GetBrands.ashx";

		public final static String GETPICKCARAREA = URL_Root
				+ "CityInfo/GetLocations.ashx";

		public final static String GETCOUPONINFO = URL_Root
				+ "CouponInfo/GetCouponInfo.ashx";

		public final static String GETFUNDINFO = URL_Root
				+ "AuctionGuaranteeFund/GetAuctionGuaranteeFund.ashx";

		public final static String GETAUCTIONGUAFUNDFREEZELIST = URL_Root
				+ "AuctionGuaranteeFund/GetAuctionGuaFundFreezeList.ashx";

		public final static String GETAUCTIONGUAFUNDBILLLIST = URL_Root
				+ "AuctionGuaranteeFund/GetAuctionGuaFundBillList.ashx";

		public static final String REQUEST_CAR_LOCATION = URL_Root
				+ "CityInfo/GetLocations.ashx";

		public static final String REQUEST_PICK_CAR_LIST = URL_Root
				+ "ChannelData/GetAuctions.ashx";

		public final static String REQUEST_HALL_LIST = URL_Root
				+ "ChannelData/GetHallList.ashx";

		/** 底价转一口价 直拍 设置押金接口 */
		public final static String SETAGENTPRICE = URL_Root
				+ "Common/SetAgentPrice.ashx";

		/** 更改密码 */
		public final static String MODIFYPASSWORD = URL_Root
				+ "Login/ModifyPassword.ashx";
		/** 关于页面H5地址 */
		public final static String ABOUT = URL_Root + "Help/About.html";
		/** H5竞拍协议 */
		public final static String AUCTIONPROTOCOL = URL_Root
				+ "Help/AuctionProtocol.html";
		/** H5常见问题 */
		public final static String COMMPROBLEM = URL_Root
				+ "Help/CommProblem.html";
		/** 拍车出价接口 */
		public final static String AUCTIONBID = URL_Root
				+ "Common/AuctionBid.ashx";
		/** 获取拍车结束状态 */
		public final static String GETSTATESEND = URL_Root
				+ "Common/GetStatesEnd.ashx";
		/** 获取Socket实时数据 */
		public final static String GETSOCKETEAKDATA = URL_Root
				+ "CarInfo/GetSockRealData.ashx";
		/** 获取验证码图片 */
		public final static String GETPICCODE = URL_Root
				+ "Login/GetPicCode.ashx";

		public final static String GetAuctionList = URL_Root
				+ "Common/GetAuctionList.ashx";

		public final static String AUCTION_HOW_TO_PAY = URL_Root
				+ "Help/Payment.html";

		public final static String AUCTION_HOW_TO_BRING = URL_Root
				+ "Help/PutTheCar.html";

		public final static String AUCTION_HOW_TO_TRANSFER = URL_Root
				+ "Help/AuctionVehicle.html";

		public final static String AUCTION_HOW_TO_ARBITRATION = URL_Root
				+ "Help/AboutArbitration.html";

		public final static String USER_INFORMATION = URL_Root
				+ "Help/TakeNotes.html";
		// 伙伴拍协议

		public final static String HUO_BAN_PAI_PROTOL = URL_Root
				+ "help/PartnerProtocol.html";

		// 直拍协议

		public final static String ZHI_PAI_PROTOL = URL_Root
				+ "help/directProtocol.html";

		public final static String DO_READAGREEMENT = URL_Root
				+ "Common/AgreeRules.ashx";
		/*** 获取我的优惠券 */
		public final static String GET_MYCOUPONS = URL_Root
				+ "MyCarList/GetMyCoupons.ashx";

		/*** 使用优惠券 */
		public final static String USE_COUPONS = URL_Root
				+ "MyCarList/UseCoupons.ashx";

		/*** 在线充值 */
		public final static String PAY_URL = PAY_ROOT_URL
				+ "PayForm/PaySubmit.aspx?";

		/**
		 * Built on PAY_ROOT_URL, unlike the ordering endpoints above, which use
		 * URL_NEW_BAI_DU_PAY.
		 */
		public final static String GET_ORDERNO = PAY_ROOT_URL
				+ "PayForm/GetOrderNo.ashx";

		/*** 意见反馈 */
		public static String FEEDBACK = URL_FEEDBACK + "Help/ProblemSend.aspx?";
		/*** 获取保证金信息界面 */
		public static String GET_MARGIN_LEVEL = URL_Root
				+ "CarInfo/GetCommission.ashx";
		/*** 非法排放查询接口新 */
		public static String CHECH_ILLEGAL_DISCHARGE = URL_Root
				+ "CheckInfo/index.aspx";

		/*** 我的界面 提示用户! */
		public static String GET_PAY_INFO = URL_Root
				+ "Common/GetPayInfo.ashx";
		/*** 我的界面 注册界面相关协议 */
		public static String GET_AGREEMENT_INFO = URL_Root
				+ "Common/GetAgreementInfo.ashx";

		/***
		 * 直拍和伙伴拍相关项
		 * 
		 */
		public static String GET_PROMPT_INFO = URL_Root
				+ "Common/GetPromptInfo.ashx";

		/*** 直拍和伙伴拍相关项 提交 未报价时 */
		public static String SUBMIT_PROMPT_INFO = URL_Root
				+ "Common/submitPromptInfo.ashx";
		// 保证金说明
		public static String GUARANTEEFUND = Config.URL_Root
				+ "Help/GuaranteeFund.html";
		// 充值明细
		public static String GET_PAY_DETAIL = Config.URL_Root
				+ "Common/GetPayDetail.ashx";
		/** 我要搬车 */
		public static String GET_HIT_THE_CAR = Config.URL_Root
				+ "CarInfo/GetPakageVehicleList.ashx";
		/** 我的特权 */
		public static String MYPRIVILEGEINFO = Config.URL_Root
				+ "Help/MyPrivilegeInfo.aspx";
		/**
		 * H5 启动页面
		 */
		public static String ADVERTISEMENT = Config.URL_Root
				+ "Common/guidePage.ashx";

		/**
		 * 我的寄售车辆
		 */
		public static String GETMYFAVCARLIST = URL_Root
				+ "MyCarList/GetMyFavCarList.ashx";

		/**
		 * 获取寄售条件
		 */
		public static String GETFAVCONDITION = URL_Root
				+ "MyCarList/GetFavCondition.ashx";

		/**
		 * 设置寄售条件
		 */
		public static String SETFAVCONDITION = URL_Root
				+ "MyCarList/SetFavCondition.ashx";

		/**
		 * 删除寄售条件
		 */
		public static String DELFAVCONDITION = URL_Root
				+ "MyCarList/DelFavCondition.ashx";

		/**
		 * 获取我的寄售车辆
		 */
		public static String GETMYFAVCARLISTMORE = URL_Root
				+ "MyCarList/GetMyFavCarListMore.ashx";

		/**
		 * 删除我的卖车确定数据接口调用IsUpdate
		 */
		public static String DELETEISUPDATE = URL_Root
				+ "MyCarList/DeleteIsUpdate.ashx";

		/**
		 * 仲裁上传图片
		 */
		public static String POSTIMG = URL_Root
				+ "api/Arbitration/postImg.ashx";

		/**
		 * 仲裁信息确认订单
		 */
		public static String CONFIRMCARCONDITIONSUBMIT = URL_Root
				+ "MyCarList/ConfirmCarConditionSubmit.ashx";

		/**
		 * 获取车型信息
		 */
		public static String LIFTCARMODEDETAIL = URL_Root
				+ "MyCarList/LiftCarModeDetail.ashx";

		/**
		 * 发送申请
		 */
		public static String LIFTCARMODESUBMIT = URL_Root
				+ "MyCarList/LiftCarModeSubmit.ashx";

		/**
		 * 请提交对服务顾问的评价!
		 */
		public static String EVALUATESERVICEADVISOR = URL_Root
				+ "MyCarList/EvaluateServiceAdvisor.ashx";

		/**
		 * 获取服务顾问意见或平台服务条款
		 */
		public static String ADVISORTERMSOFSERVICE = URL_Root
				+ "MyCarList/AdvisorTermsOfService.ashx";

		/**
		 * Both filing endpoints share the same folder on URL_Root and differ only in their
		 * handler.
		 */
		public static String GETBANKACCOUNTFILING = URL_Root
				+ "AuctionGuaranteeFund/getBankAccountfilingNew.ashx";
		public static String GETBANKACCOUNTFILING_SAVE = URL_Root
				+ "AuctionGuaranteeFund/PostBankAccountfilingNew.ashx";
		public static String BANKACCOUNT_AGREEMENT = URL_Root
				+ "Help/GuaranteeFundSideAgreement.html";

		public static String GET_COUPONS_TICKETS = URL_Root
				+ "MyCarList/MyCoupons.ashx";

		public static String CHECK_PHONE_NUM = URL_Root
				+ "Login/VerifyPhoneRepeat.ashx";

		public static String GET_SERVICE_BRANCH = URL_Root
				+ "Login/ServiceBranch.ashx";

		public static String CERTIFICATION_DETAIL = URL_Root
				+ "Login/MemberCertificationDetail.ashx";

		public static String APPLY_HYRZ = URL_Root
				+ "Login/HYRZApply.ashx";

		public static String COMPLETE_CERTIFICATION = URL_Root
				+ "Login/CompleteCertification.ashx";

		/*** 获取我的钱包优惠券列表 */
		public static String GET_COUPON_LIST = URL_Root
				+ "MyWallet/Coupons.ashx";

		/*** 获取我的钱包中竞拍红包列表 */
		public static String GET_BID_REDBAG_LIST = URL_Root
				+ "MyWallet/BidRedbag.ashx";

		/*** 获取我的钱包中成交红包列表 */
		public static String GET_DEAL_REDBAG_LIST = URL_Root
				+ "MyWallet/DealRedbag.ashx";

		/*** 获取我的钱包银行卡列表 */
		public static String GET_BANKCARD_LIST = URL_Root
				+ "MyWallet/BankCard.ashx";

		/*** 解绑 */
		public static String UNBIND_BANK_CARD = URL_Root
				+ "MyWallet/UnbindBankCard.ashx";

		public static String PROC_FEE_DESC = URL_Root
				+ "Help/ProcFeeDesc.html";

		public static String GET_SUPPORT_CARD = URL_Root
				+ "MyWallet/UMFSupportCard.ashx";

		/**
		 * The same address as PAY_URL but without its trailing "?", so query text must be appended
		 * with its own separator.
		 */
		public static String GET_PAY_FORM = Config.PAY_ROOT_URL
				+ "PayForm/PaySubmit.aspx";

		public static String GET_UMF_VCODE = Config.PAY_ROOT_URL
				+ "PayForm/UMFPay/GetUmfVCode.ashx";

		public static String PAY_RESULT = Config.PAY_ROOT_URL
				+ "PayForm/UMFPay/PayResults.aspx";

		public static String GET_BID_REDBAG = URL_Root
				+ "MyWallet/GetRedbag.ashx";

		public static String BANK_LIMIT = URL_Root
				+ "help/BankMoneyLimitNote.html";

		public static String GET_BANK_COUNTY = URL_Root
				+ "AuctionGuaranteeFund/GetBankArea.ashx";

		public static String GET_BANK_NUM = URL_Root
				+ "AuctionGuaranteeFund/GetBankNumber.ashx";

		public static String Get_MESSAGECENTER = URL_Root
				+ "JPushMsg/GetUserJPushMsg.ashx";

		public static String POST_MSGID = URL_Root
				+ "JPushMsg/JPushMsgSetRead.ashx";

		public static String GET_HOME_MESSAGECOUNT = URL_Root
				+ "JPushMsg/GetUserJPushMsgNum.ashx";

		public static final String GET_SINGNINDATA = URL_Root
				+ "Sign/GetSign.ashx";

		public static final String SEND_SIGNIN = URL_Root + "Sign/SignNow.ashx";

		public static final String SEND_RISERANK = URL_Root
				+ "UserInfo/UserConfirm.ashx";

		public static final String GET_DXCHANGE_INTEGRAL = URL_Root
				+ "Integral/GetRecordOfExchange.ashx";

		public static final String GET_OBTAIN_INTEGRAL = URL_Root
				+ "Integral/GetIntegralDetail.ashx";

		public static final String GET_INTEGRAL_INFO = URL_Root
				+ "Integral/GetIntegral.ashx";

		public static final String GET_MEMBER_RIGHTS = URL_Root
				+ "UserInfo/MemberLevel.ashx";

		public static String GET_LUBAO_REDBAG_LIST = URL_Root
				+ "MyWallet/Redbag.ashx";

		public static String GET_MAIN_Maintenance = URL_Root
				+ "CheckwbInfo/Main.aspx";

		public static String HEALTH_EXAMINATION = URL_Root
				+ "Help/HealthExamination.aspx";

		public static String GRADE_INTEGRAL = URL_Root
				+ "Help/GradeIntegral.html";

		public static String MEMBER_RIGHTS = URL_Root
				+ "Help/MembershipRights.html";

		public static String INTEGRAL_EXPLANATION = URL_Root
				+ "Help/Integralexplanation.html";

		public static String GET_BIRTHREDPACKET = URL_Root
				+ "UserInfo/SplitBirthRedBag.ashx";

		public static String GET_XIE_YI_BAI_DU = URL_Root
				+ "Help/CommiDebitAgreement.html";

		/**
		 * This page is built on URL_Root, while the other payment calls whose names end in BAI_DU
		 * use URL_NEW_BAI_DU_PAY.
		 */
		public static String GET_XIAN_E_BAI_DU = URL_Root
				+ "Help/BankMoneyLimitNote.aspx";
	}

	/**
	 * UI 请求参数
	 * 
	 */
	public static class Request {

		/**
		 * Compile-time constants, so their values are copied into the classes that use them.
		 */
		public final static int CODE_AUCTIONHALL = 101010;
		public final static int CODE_PICKCAR = 101011;

	}

	/**
	 * UI 任务标志位
	 * 
	 */
	public static class Task {

		/**
		 * These task codes are compared by value, so two names with the same number cannot be told
		 * apart by a receiver.
		 */
		public final static int COMMON_SOCKET = 171717;

		/**
		 * The numbering mixes six, seven and eight digits and follows no fixed order, so check
		 * every value already taken before adding a new code.
		 */
		public final static int LOGIN = 100000;
		public final static int REGISTER = 100001;
		public final static int UPLOAD = 100002;
		public static final int CITY = 100003;
		public static final int CAR300URL = 100004;
		public static final int CITYCHECKEMISSIONURL = 100005;
		public static final int JINGZHENGUURL = 100014;
		public static final int REQUEST_ATTENTION_CAR = 100006;
		public static final int REQUEST_LIKE_CAR_SETTINGS = 100008;
		public static final int REQUEST_LIKE_CAR = 100009;
		public static final int REQUEST_RECOMMEND_CAR = 100010;
		public static final int CARBRANDURL = 1000011;
		public final static int CARMODELSERIALSURL = 1000012;
		public final static int CARMODELURL = 1000013;
		public final static int CITYEMISSIONURL = 1000014;

		/**
		 * Each of these six codes ends in 1 and drops by ten from the one before.
		 */
		public final static int GETMYFAVCARLIST = 11011091;
		public final static int GETFAVCONDITION = 11011081;
		public final static int SETFAVCONDITION = 11011071;
		public final static int DELFAVCONDITION = 11011061;
		public final static int GETMYFAVCARLISTMORE = 11011051;
		public final static int DELETEISUPDATE = 11011041;

		public static final int REQUEST_LIKE_CAR_SEND_SETTINGS = 1000015;
		public static final int REQUEST_AUCTION_CAR = 1000016;
		/**
		 * Equal to REQUEST_LIKE_CAR_SEND_SETTINGS (1000015), and CITYFROMCARPLATENUMBERURL below
		 * equals REQUEST_AUCTION_CAR (1000016). One switch statement can hold only one name from
		 * each pair.
		 */
		public final static int EMISSIONURL = 1000015;
		public final static int CITYFROMCARPLATENUMBERURL = 1000016;
		public final static int CHECKVIOLATIONURL = 1000017;

		public static final int REQUEST_CANCEL_OR_ATTENTION_LIKE = 1000018;

		public static final int REQUEST_CANCEL_OR_ATTENTION_RECOMMEND = 1000020;

		public static final int REQUEST_BID_CAR = 1000021;
		public static final int REQUEST_AUCTION_PARAMS_EMPTY = 1000029;

		public static final int ADVERTISEMENT = 1100112;

		public final static int REQUEST_BID_CAR_PARAMS_EMPTY_DIRECT = 1000031;
		/**
		 * Shares 1000030 with GETVCODE, and REQUEST_BID_CAR_PARAMS_EMPTY_DIRECT shares 1000031
		 * with GETHOMEINFO.
		 */
		public final static int REQUEST_BID_CAR_DIRECT = 1000030;
		public final static int REQUEST_BID_CAR_PARAMS_EMPTY = 1000028;

		public static final int PRICEHISTORYURL = 10000120;

		public final static int GETVCODE = 1000030;

		public final static int LOGOUT = 1000036;
		public final static int UPDATE = 1000037;
		// 修改密码接口
		public final static int MODIFYPASSWORD = 1000039;

		public final static int GETHOMEINFO = 1000031;
		public final static int GETUSERINFO = 1000032;
		public final static int GETAUCTIONDETAIL = 1000022;
		public final static int GETPICKCARBRAND = 1100000;
		public final static int GETPICKCARAREA = 1100002;
		public final static int GETCOUPONINFO = 1000034;
		public final static int GETFUNDINFO = 1000033;
		public final static int GETAUCTIONGUAFUNDFREEZELIST = 1100040;
		public final static int GETAUCTIONGUAFUNDBILLLIST = 1100041;

		public static final int LIKECARGETPICKCARBRAND = 1100001;

		public final static int GETPICKCARLIST = 1100004;

		/** 拍车列表的字段 */
		public final static int GETHALLLIST = 1100005;

		/** 拍车条件的字段 */
		public final static int GETAUCTIONHALLLIST = 1100006;

		/**
		 * 车辆位置
		 */
		public final static int REQUEST_CAR_LOCATION = 1100023;

		/**
		 * 底价转一口价 直拍 设置押金接口
		 */
		public final static int SETAGENTPRICE = 1100024;

		/**
		 * 拍车按钮接口
		 */
		public final static int AUCTIONBID = 1100025;
		/**
		 * 拍车结束状态
		 */
		public final static int GETSTATESEND = 1100026;

		/**
		 * Matches Url.POSTACTIVE, the fixed address that no environment choice affects.
		 */
		public final static int POSTACTIVE = 1100027;

		/**
		 * 获取Socket实时数据
		 */
		public final static int GETSOCKETEAKDATA = 1100028;

		/** 验证码 */
		public final static int GETPICCODE = 1000038;

		/**
		 * 查询更新的接口
		 */
		public final static int CHECK_UPDATE = 99999;

		/**
		 * The same name is used for the endpoint field in Url, so the two classes connect a
		 * request to its code by name.
		 */
		public final static int GetAuctionList = 1110001;

		/** 确认协议是否读完 */
		public final static int DO_READAGREEMENT = 1100042;

		public final static int GET_MYCOUPONS = 1100043;

		public final static int USE_COUPONS = 1100044;
		/** 获取流水号 */
		public final static int GET_ORDERNO = 1100045;
		// 获取IP地址
		public final static int GET_ADRESS = 180086;

		/***
		 * 获取相关界面提示信息
		 */
		public final static int GET_PAY_INFO = 1100089;

		/***
		 * 获取注册界面相关协议
		 */
		public final static int GET_AGREEMENT_INFO = 1100090;
		/***
		 * 直拍 相关项 配置文件 ---获取
		 */
		public final static int GET_PROMPT_INFO = 1100091;

		/***
		 * 直拍 相关项 配置文件 -- 提交
		 */
		public final static int SUBMIT_PROMPT_INFO = 1100092;

		/**
		 * 充值明细
		 */
		public final static int GET_PAY_DETAIL = 1100100;

		/***
		 * 获取保证金相关信息
		 * 
		 */
		public final static int GET_MARGIN_LEVEL = 1100088;

		/** 我要搬车 */
		public final static int GET_HIT_THE_CAR = 1100111;

		/**
		 * From here the codes rise in steps of one within each block, with the exceptions noted
		 * below.
		 */
		public final static int POSTIMG = 11011031;

		public final static int CONFIRMCARCONDITIONSUBMIT = 11011021;

		public final static int LIFTCARMODEDETAIL = 11011011;

		public final static int LIFTCARMODESUBMIT = 11011001;

		public final static int EVALUATESERVICEADVISOR = 11011002;

		public final static int ADVISORTERMSOFSERVICE = 11011003;

		public final static int GETBANKACCOUNTFILING = 11012000;

		public final static int GETBANKACCOUNTFILING_SAVE = 11012001;

		public final static int GET_COUPONS_TICKETS = 11012002;

		public final static int CHECK_PHONE_NUM = 11012003;

		public final static int GET_SERVICE_BRANCH = 11012004;

		public final static int CERTIFICATION_DETAIL = 11012005;

		public final static int APPLY_HYRZ = 11012006;

		public final static int COMPLETE_CERTIFICATION = 11012007;

		public final static int GET_COUPON_LIST = 11012008;

		public final static int GET_BID_REDBAG_LIST = 11012009;

		public final static int GET_DEAL_REDBAG_LIST = 11012010;

		public final static int GET_BANKCARD_LIST = 11012011;

		public final static int UNBIND_BANK_CARD = 11012012;

		public final static int GET_SUPPORT_CARD = 11012013;
		/** 传入在线支付参数 */
		public final static int GET_PAY_FORM = 11012014;

		public final static int GET_UMF_VCODE = 11012015;

		public final static int PAY_RESULT = 11012016;

		public final static int GET_BID_REDBAG = 11012017;

		public final static int GET_BANK_COUNTY = 11012018;

		public final static int GET_BANK_NUM = 11012019;

		public final static int Get_MESSAGECENTER = 11012020;

		public final static int POST_MSGID = 11012021;

		/**
		 * Equal to POST_MSGID (11012021), so responses for these two tasks carry the same code.
		 */
		public final static int GET_HOME_MESSAGECOUNT = 11012021;

		/** 获取签到数据信息 **/
		public static final int GET_SINGNINDATA = 11012030;

		/** 发送签到 **/
		public static final int SEND_SIGNIN = 11012031;

		/** 发送升级请求 **/
		public static final int SEND_RISERANK = 11012032;

		/** 获取路宝红包 */
		public static final int GET_LUBAO_REDBAG_LIST = 11012033;
		/** 发放生日红包 **/
		public final static int GET_BIRTHREDPACKET = 11012034;

		/** 获取积分兑换记录 **/
		public final static int GET_DXCHANGE_INTEGRAL = 11012050;

		/** 获取获得积分列表 */
		public final static int GET_OBTAIN_INTEGRAL = 11012051;

		/** 获取我的积分头部 */
		public final static int GET_INTEGRAL_INFO = 11012052;

		/** 获取我的会员资格 */
		public final static int GET_MEMBER_RIGHTS = 11012053;

		/** 获取体检预约信息 **/
		public final static int GET_PHYSICAL_EXAMINATION = 22000000;
		/** 获取体检预约记录 **/
		public final static int GET_PHYSICAL_EXAMINATION_RECORD = 22000002;
		/** 发送体检预约信息 **/
		public final static int SEND_PHYSICAL_EXAMINATION = 22000003;

		/** 车辆搬运列表接口 **/
		public final static int GET_SEND_CAR_SERVICE_LIST = 22000004;
		/** 车辆搬运记录接口 **/
		public final static int GET_SEND_CAR_SERVICE_RECORD = 22000005;

		/** 获取车型信息 */
		public final static int GET_CAR_TYPE_INFO = 22000006;
		/** 发送申请 */
		public final static int SEND_CAR_APPLY = 22000007;

		/** 省级地址接口 */
		public final static int GET_PROVINCE = 22000008;

		/** 市级地址接口 */
		public final static int GET_CITY = 22000009;
		/** 拍车列表//底价转一口价 */
		public final static int GET_ZHI_PAI_CAR_LIST = 22000010;

		/** 伙伴拍拍车列表 */
		public final static int GET_HUO_BAN_PAI_CAR_LIST = 22000011;

		/** 提交报价 */
		public final static int SENDQUOUT = 33000001;

		/** 底价转一口价押金记录 */
		public final static int GETYAJINLIST = 33000002;

		/** 获取路宝币记录列表 */
		public final static int GET_LU_BAO_BI_RECORD_LIST = 33000003;

		/** 获取路宝币数量 */
		public final static int GET_LU_BAO_BI_NUM = 33000004;

		/**
		 * Follows GET_LU_BAO_BI_NUM in sequence. GETZHIPAIDETAIL below takes 33000000, the lowest
		 * value in this series.
		 */
		public final static int GET_CARD_NUM_VERIFY_BY_BAI_DU = 33000005;

		/***
		 * 支付接口
		 */
		public final static int GET_PAY_SUBMIT_BAI_DU = 33000006;

		/** 获取直拍的详情 */
		public final static int GETZHIPAIDETAIL = 33000000;

	}

}
