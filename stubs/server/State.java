// Stand-in backend for tests and the start command (not the app's real server): all its state, in memory,
// seeded from stubs/server/data.json (read relative to the working directory, the project root).
// Every HTTP handler runs while holding this object's lock (see StandInServer), so handlers may read and
// change it freely; code outside a handler (tests, timers) uses the synchronized methods.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State {
	public static final String DATA_FILE = "stubs/server/data.json";
	/** the guest session key the app sends like a real one */
	public static final String GUEST = "tempuser";
	/** verification codes one phone may ask for before a picture captcha is needed */
	public static final int MAX_CODES = 5;
	public static final String[] TYPE_NAMES = {"事故车", "二手车", "零配件", "水淹车", "拆解车", "新车", "公务车", "查勘车"};

	private static State instance;

	/** one user; extra per-user data lives in data.json's other lists keyed by userId */
	public static class Account {
		public int userId;
		public String phone;
		public String password;
		public String userName;
		public int level = 1;
		public int authState;
		public int directAuth;
		public int isFirstLogin;
		public String avatar;
		public double fund;
		public double frozenFund;
		public int integralNum;
		public int signDays;
		public String lastSignDate;
		public String vipPhone;
		public int personCertificationState;
		public int companyCertificationState;
		public int isAgreeAgreement = 1;
		public double birthRedBag;
		public int isShowUpgradeLevel;
		public String refereeInfo;
	}

	public static class Round {
		public int roundId;
		public String roundName;
		/** start, in minutes from the server's start (negative = already started) */
		public int startInMinutes;
		public String type = "1";
		public String agreementCode = "";
		public transient long startAt;
	}

	/** one auction (a car in a round); the live price fields change with bids */
	public static class Car {
		public int auctionId;
		public int roundId;
		public String auctionTitle;
		public String auctionNo;
		public String lisenceNo;
		public int brandId;
		public int serialId;
		public int locationId;
		public String location;
		public String registerDate;
		/** 1-8 as the type filter (事故车, 二手车, 零配件, 水淹车, 拆解车, 新车, 公务车, 查勘车); type is its label */
		public int carType = 2;
		public String type;
		/** 1-4 as the filter (moneySearch/yearSearch/typeSearch/sourceSearch) values */
		public int money;
		public int year;
		public int source;
		public String thumbUrl;
		public float coupon;
		/** "0" preview/set proxy, "1" waiting, "2" bidding, "3" ended, "4" unsold, "5" sold, "100" withdrawn */
		public String state;
		public double priceStart;
		public double currentPrice;
		public int retainPrice;
		public int priceDegree1 = 100;
		public int priceDegree2 = 500;
		public int bidCount;
		public Integer lastBidder;
		/** seconds of bidding left at the server's start (state "2") or bidding length once started */
		public int bidSeconds = 600;
		/** seconds until the auction starts bidding (state "0"/"1") */
		public int startInSeconds = 3600;
		public String comCost = "300";
		public String serviceCost = "200";
		public String rescueCost = "0";
		public String otherCost = "0";
		public String linkManName;
		public String phoneNumber;
		public String color;
		public String displacement;
		public String vin;
		public String locationName;
		public String locationLng;
		public String locationLat;
		public JsonArray carPicures;
		public JsonArray conditionPictures;
		public JsonArray licensePictures;
		public JsonArray basicInfo;
		public JsonArray serviceDescription;
		public List<String> standardUrl;
		/** a package lot (打包拍): the other cars of its round are sold with it (GET_HIT_THE_CAR lists them) */
		public boolean isPackage;
		public transient long endAt;
		public transient long startAt;
		/** proxy prices: userId -> price; time set */
		public transient Map<Integer, Integer> agentPrices = new LinkedHashMap<>();
		public transient Map<Integer, String> agentTimes = new HashMap<>();
		/** users who bid or set a proxy price on it */
		public transient Set<Integer> bidders = new HashSet<>();
	}

	/** a direct (直拍, kind 1) or partner (伙伴拍, kind 2) auction: sealed quotes until endAuctionTime */
	public static class DirectCar {
		public int carId;
		public int kind = 1;
		public String auctionTitle;
		public String licenseNO;
		public String location;
		public String thumbUrl;
		public String registerDate;
		public String type;
		/** 1 quoting, 2 ended (as stateName says) */
		public int state = 1;
		public String stateName;
		public int beginPrice;
		public int currentPrice;
		public String highestUserId = "";
		/** quoting ends, in minutes from the server's start */
		public int endInMinutes = 120;
		/** how many quotes one user may give */
		public int maxTimes = 3;
		public String frozenMoney = "0";
		public String vin;
		public String color;
		public String mileage;
		public String linkManName;
		public String phoneNumber;
		public String locationName;
		public String locationLng;
		public String locationLat;
		public JsonArray carPicures;
		public JsonArray conditionPictures;
		public transient long endAt;
		/** userId -> my quote; userId -> quotes given */
		public transient Map<Integer, Integer> quotes = new HashMap<>();
		public transient Map<Integer, Integer> times = new HashMap<>();
	}

	/** a won car (成交): the buyer's order after the auction; payment, pick-up and transfer follow */
	public static class Deal {
		public int auctionVehicleResultID;
		public int auctionId;
		public int roundId;
		public int userId;
		public double dealPrice;
		/** 0 unpaid, 1 paid (only a test's own call or the pay stand-in sets it paid) */
		public int payState;
		/** 0 not picked up, 1 picked up */
		public int bringState;
		/** 0 not transferred, 1 transferred */
		public int transferState;
		public double amountPaid;
		public int usedCoupon;
		public String dealTime;
		/** payments: [{payAmount,dealTime,dealBank}] */
		public JsonArray payments = new JsonArray();
		/** pick-up arrangement (LiftCarModeSubmit params), null until given */
		public JsonObject liftCar;
		public boolean confirmedCondition;
		public boolean evaluated;
		/** after-sale state: "" none, "仲裁中" in arbitration, "已退车" returned */
		public String afterSale = "";
	}

	/** the whole data file, as read */
	public final JsonObject seed;
	public final List<Account> accounts = new ArrayList<>();
	public final List<Round> rounds = new ArrayList<>();
	public final List<Car> cars = new ArrayList<>();
	public final List<DirectCar> directCars = new ArrayList<>();
	public final List<Deal> deals = new ArrayList<>();
	/** sessionKey -> userId */
	public final Map<String, Integer> sessions = new HashMap<>();
	/** phone -> last verification code / how many were issued */
	public final Map<String, String> codes = new HashMap<>();
	public final Map<String, Integer> codeCounts = new HashMap<>();
	/** picture captcha: uuid -> code */
	public final Map<String, String> picCodes = new HashMap<>();
	/** followed auctions: "userId:auctionId" */
	public final Set<String> follows = new HashSet<>();
	/** certification applications: userId -> the applied fields */
	public final Map<Integer, JsonObject> certifications = new HashMap<>();
	/** applications under review: userId -> when the stand-in reviews them (AccountApi.review) */
	public final Map<Integer, Long> reviewAt = new HashMap<>();
	/** "我的喜好" settings of LikeCar/RecommendCar: userId -> {money,year,source,type,locations,serialIds} */
	public final Map<Integer, JsonObject> likeSettings = new HashMap<>();
	/** favourite-car conditions (FavoriteCar): userId -> [{carItemId,condition{...},isUpdate}] */
	public final Map<Integer, List<JsonObject>> favConditions = new HashMap<>();
	/** new proxy prices on followed cars, not yet seen: "userId:auctionId" */
	public final Set<String> carMessages = new HashSet<>();
	/** agreements accepted: "userId:agreementCode"; margin notices read: "userId:2" */
	public final Set<String> agreed = new HashSet<>();
	/** prompts answered: "userId:promptId" */
	public final Set<String> promptsDone = new HashSet<>();
	/** operation logs the app uploaded (LOG_TO_SERVER) */
	public final JsonArray logs = new JsonArray();
	/** uploaded files: name -> bytes */
	public final Map<String, byte[]> uploads = new HashMap<>();
	public final long startedAt = System.currentTimeMillis();
	private final Random random = new Random();
	private int nextUserId;

	public static synchronized State get() {
		if (instance == null) {
			instance = new State(load());
		}
		return instance;
	}

	static JsonObject load() {
		Path p = Paths.get(DATA_FILE);
		try {
			return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server: cannot read " + p.toAbsolutePath(), e);
		}
	}

	State(JsonObject seed) {
		this.seed = seed;
		for (JsonElement e : seed.getAsJsonArray("accounts")) {
			Account a = Reply.GSON.fromJson(e, Account.class);
			accounts.add(a);
			nextUserId = Math.max(nextUserId, a.userId + 1);
		}
		for (JsonElement e : seed.getAsJsonArray("rounds")) {
			Round r = Reply.GSON.fromJson(e, Round.class);
			r.startAt = startedAt + r.startInMinutes * 60000L;
			rounds.add(r);
		}
		for (JsonElement e : seed.getAsJsonArray("cars")) {
			Car c = Reply.GSON.fromJson(e, Car.class);
			if (c.type == null) {
				c.type = TYPE_NAMES[Math.max(1, Math.min(8, c.carType)) - 1];
			}
			c.agentPrices = new LinkedHashMap<>();
			c.agentTimes = new HashMap<>();
			c.bidders = new HashSet<>();
			if (c.lastBidder != null) {
				c.bidders.add(c.lastBidder);
			}
			if (c.currentPrice < c.priceStart) {
				c.currentPrice = c.priceStart;
			}
			c.startAt = startedAt + c.startInSeconds * 1000L;
			if (!"0".equals(c.state) && !"1".equals(c.state)) {
				// already bidding or ended: started with its round (or a minute ago)
				Round round = round(c.roundId);
				c.startAt = Math.min(startedAt - 60000, round == null ? startedAt : round.startAt);
			}
			c.endAt = "2".equals(c.state) ? startedAt + c.bidSeconds * 1000L : c.startAt + c.bidSeconds * 1000L;
			cars.add(c);
		}
		for (JsonElement e : seedList("agreements")) {
			agreed.add(e.getAsJsonObject().get("userId").getAsInt() + ":" + e.getAsJsonObject().get("agreementCode").getAsString());
		}
		for (Car c : cars) {
			if ("5".equals(c.state) && c.lastBidder != null) {
				Deal d = addDeal(c);
				// data.json "deals": the seeded progress of the order (paid, picked up, transferred, after-sale)
				for (JsonElement e : seedList("deals")) {
					if (e.getAsJsonObject().get("auctionId").getAsInt() == c.auctionId) {
						Deal s = Reply.GSON.fromJson(e, Deal.class);
						d.dealTime = s.dealTime == null ? d.dealTime : s.dealTime;
						d.payState = s.payState;
						d.bringState = s.bringState;
						d.transferState = s.transferState;
						d.amountPaid = s.amountPaid;
						d.payments = s.payments == null ? d.payments : s.payments;
						d.afterSale = s.afterSale == null ? "" : s.afterSale;
					}
				}
			}
		}
		for (JsonElement e : seedList("directCars")) {
			DirectCar d = Reply.GSON.fromJson(e, DirectCar.class);
			d.quotes = new HashMap<>();
			d.times = new HashMap<>();
			d.currentPrice = Math.max(d.currentPrice, d.beginPrice);
			d.endAt = startedAt + d.endInMinutes * 60000L;
			directCars.add(d);
		}
		initWallets();
	}

	/** a list or object of data.json by its top-level name (e.g. "brands"), or null */
	public synchronized JsonElement seed(String name) {
		return seed.get(name);
	}

	/** a copy of a top-level list of data.json, empty if absent */
	public synchronized JsonArray seedList(String name) {
		JsonElement e = seed.get(name);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	// ---- accounts and sessions ----

	public synchronized Account account(String phone) {
		for (Account a : accounts) {
			if (a.phone.equals(phone)) {
				return a;
			}
		}
		return null;
	}

	public synchronized Account accountById(int userId) {
		for (Account a : accounts) {
			if (a.userId == userId) {
				return a;
			}
		}
		return null;
	}

	/** the account of a session, null for unknown keys and the guest key */
	public synchronized Account accountBySession(String sessionKey) {
		Integer id = sessionKey == null ? null : sessions.get(sessionKey);
		return id == null ? null : accountById(id);
	}

	public synchronized String newSession(Account a) {
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, a.userId);
		return key;
	}

	/** a new account with a generated password (REGISTER) */
	public synchronized Account addAccount(String phone, String password, String refereeInfo) {
		Account a = new Account();
		a.userId = nextUserId++;
		a.phone = phone;
		a.password = password;
		a.userName = phone;
		a.level = 1;
		a.isFirstLogin = 1;
		a.refereeInfo = refereeInfo;
		accounts.add(a);
		return a;
	}

	// ---- verification codes ----

	/** issues a new 6-digit code for the phone and keeps it as the last one */
	public synchronized String issueCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		codeCounts.merge(phone, 1, Integer::sum);
		return code;
	}

	/** the last verification code issued for the phone (no SMS is sent), or null */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	public synchronized int codeCount(String phone) {
		return codeCounts.getOrDefault(phone, 0);
	}

	/** true if code is the phone's last code; a used code is spent */
	public synchronized boolean useCode(String phone, String code) {
		String last = codes.get(phone);
		if (last != null && last.equals(code)) {
			codes.remove(phone);
			codeCounts.remove(phone);
			return true;
		}
		return false;
	}

	public synchronized String issuePicCode(String uuid) {
		String code = String.format("%04d", random.nextInt(10000));
		picCodes.put(uuid, code);
		return code;
	}

	public synchronized String picCode(String uuid) {
		return picCodes.get(uuid);
	}

	// ---- rounds and cars ----

	public synchronized Round round(int roundId) {
		for (Round r : rounds) {
			if (r.roundId == roundId) {
				return r;
			}
		}
		return null;
	}

	public synchronized Car car(int auctionId) {
		for (Car c : cars) {
			if (c.auctionId == auctionId) {
				return c;
			}
		}
		return null;
	}

	public synchronized boolean isFollowed(int userId, int auctionId) {
		return follows.contains(userId + ":" + auctionId);
	}

	public synchronized void setFollowed(int userId, int auctionId, boolean on) {
		if (on) {
			follows.add(userId + ":" + auctionId);
		} else {
			follows.remove(userId + ":" + auctionId);
		}
	}

	public synchronized DirectCar directCar(int carId) {
		for (DirectCar d : directCars) {
			if (d.carId == carId) {
				return d;
			}
		}
		return null;
	}

	/** DirectRespBidding of a direct/partner car: the quote update the direct socket sends (result 4) */
	public synchronized JsonObject directBidding(DirectCar d) {
		JsonObject o = new JsonObject();
		o.addProperty("currentPrice", String.valueOf(d.currentPrice));
		o.addProperty("highestUserId", d.highestUserId);
		o.addProperty("state", d.state);
		return o;
	}

	/** the order of a sold car for its buyer (car.lastBidder) */
	public synchronized Deal addDeal(Car c) {
		Deal d = new Deal();
		d.auctionVehicleResultID = 9000 + c.auctionId;
		d.auctionId = c.auctionId;
		d.roundId = c.roundId;
		d.userId = c.lastBidder;
		d.dealPrice = c.currentPrice;
		d.dealTime = now();
		deals.add(d);
		return d;
	}

	public synchronized Deal deal(int auctionVehicleResultID) {
		for (Deal d : deals) {
			if (d.auctionVehicleResultID == auctionVehicleResultID) {
				return d;
			}
		}
		return null;
	}

	public synchronized Deal dealOf(int userId, int auctionId) {
		for (Deal d : deals) {
			if (d.userId == userId && d.auctionId == auctionId) {
				return d;
			}
		}
		return null;
	}

	public synchronized List<Deal> dealsOf(int userId) {
		List<Deal> list = new ArrayList<>();
		for (Deal d : deals) {
			if (d.userId == userId) {
				list.add(d);
			}
		}
		return list;
	}

	/** the highest proxy price on the car, 0 if none */
	public synchronized int agentHighPrice(Car c) {
		int max = 0;
		for (int p : c.agentPrices.values()) {
			max = Math.max(max, p);
		}
		return max;
	}

	/** the user holding the highest proxy price (first set wins a tie), or 0 */
	public synchronized int agentHighUser(Car c) {
		int max = 0;
		int user = 0;
		for (Map.Entry<Integer, Integer> e : c.agentPrices.entrySet()) {
			if (e.getValue() > max) {
				max = e.getValue();
				user = e.getKey();
			}
		}
		return user;
	}

	/** ms of bidding left (state "2"), or until bidding starts (states "0"/"1"); 0 once ended */
	public synchronized long msLeft(Car c) {
		long now = System.currentTimeMillis();
		if ("2".equals(c.state)) {
			return Math.max(0, c.endAt - now);
		}
		if ("0".equals(c.state) || "1".equals(c.state)) {
			return Math.max(0, c.startAt - now);
		}
		return 0;
	}

	/** the car following c in its round (for the auto-advance after an unsold lot), or null */
	public synchronized Car nextCar(Car c) {
		boolean seen = false;
		for (Car o : cars) {
			if (seen && o.roundId == c.roundId) {
				return o;
			}
			if (o == c) {
				seen = true;
			}
		}
		return null;
	}

	/** RespBidding of the car: the live price as the room socket and GETSOCKETEAKDATA send it */
	public synchronized JsonObject bidding(Car c) {
		JsonObject o = new JsonObject();
		o.addProperty("currentPrice", c.currentPrice);
		if (c.lastBidder != null) {
			o.addProperty("LastBidder", c.lastBidder);
		}
		o.addProperty("bidCount", c.bidCount);
		o.addProperty("endBidTime", "2".equals(c.state) ? msLeft(c) : 0);
		o.addProperty("retainPrice", c.retainPrice);
		o.addProperty("comCost", c.comCost);
		o.addProperty("auctionId", c.auctionId);
		o.addProperty("roundId", c.roundId);
		return o;
	}

	/** starts bidding on the car now (state "2"), told to the room with result 4 */
	public synchronized void startBidding(Car c) {
		c.state = "2";
		c.endAt = System.currentTimeMillis() + c.bidSeconds * 1000L;
		if (c.currentPrice < agentHighPrice(c)) {
			c.currentPrice = agentHighPrice(c);
			c.lastBidder = agentHighUser(c);
		}
		StandInServer.pushRoom(c, 4, "竞价开始", bidding(c));
	}

	/** ends bidding now: sold ("5", result 7) if a bid reached the reserve price, else unsold ("4", result 8) */
	public synchronized void endBidding(Car c) {
		JsonObject data = bidding(c);
		data.addProperty("endBidTime", 0);
		if (c.lastBidder != null && c.currentPrice >= c.retainPrice) {
			c.state = "5";
			addDeal(c);
			StandInServer.pushRoom(c, 7, "竞价结束", data);
		} else {
			c.state = "4";
			Car next = nextCar(c);
			if (next != null) {
				data.addProperty("nextRoundId", next.roundId);
				data.addProperty("nextAuctionId", next.auctionId);
			}
			StandInServer.pushRoom(c, 8, "流拍！未达保留价", data);
		}
	}

	/** moves the auctions along the clock: due ones start bidding, expired ones end; reviews due certifications
	 *  (called every second) */
	public synchronized void tick() {
		long now = System.currentTimeMillis();
		AccountApi.review(this, now);
		for (Car c : cars) {
			if ("0".equals(c.state) && c.startAt - now <= 60000) {
				// proxy prices close a minute before bidding starts
				c.state = "1";
			}
			if ("1".equals(c.state) && c.startAt <= now) {
				startBidding(c);
			} else if ("2".equals(c.state) && c.endAt <= now) {
				endBidding(c);
			}
		}
		for (DirectCar d : directCars) {
			if (d.state == 1 && d.endAt <= now) {
				d.state = 2;
				d.stateName = "报价结束";
				StandInServer.pushDirect(String.valueOf(d.carId), 2, "报价已结束", directBidding(d));
			}
		}
	}

	// ---- wallet, payment, member services (WalletApi, PayApi, MemberApi) ----

	/** the rest of a user's money besides Account.fund/frozenFund (保证金): the direct-auction deposit (押金),
	 *  LB coins (路宝币), the bank account filed for withdrawals, and the member rights left */
	public static class Wallet {
		public int userId;
		/** 押金 of direct auctions; the part frozen by quotes or a withdrawal */
		public double deposit;
		public double depositFrozen;
		public int lbCoins;
		public int lbUsed;
		/** guarantee fund asked to be withdrawn (frozen until paid out) */
		public double extracting;
		/** 1 = may quote in partner auctions (伙伴拍); direct auctions (直拍) follow Account.directAuth */
		public int partnerAuth;
		public String identityCode = "";
		public String accountNumber = "";
		public String accountBank = "";
		public String accountBankName = "";
		public String accountBankId = "";
		public String accountBankProvinceName = "";
		public String accountBankProvinceId = "";
		public String accountBankCityName = "";
		public String accountBankCityId = "";
		public String accountBankAreaName = "";
		public String accountBranchBankNumber = "";
		/** 0 no bank account filed yet, 1 filed */
		public int status;
		public int sendCarRights;
		public int healthCheckRights;
	}

	/** a guarantee-fund bill (RespBill). type: 0 top-up, 1 withdrawal, 2 deduction, 3 compensation,
	 *  4 withdrawal frozen, 5 withdrawal unfrozen, 6 bank return, 7 withdrawal returned */
	public static class Bill {
		public int userId;
		public int billId;
		public int type;
		public String changedTime;
		public String fundTotal;
		public double changedPrice;
		public int detail;
		public String carNo = "";
		public String carCompany = "";
		public String carLisence = "";
		public String carBrand = "";
		public String deductReason = "";
		public String waterNumber = "";
		public String currActiveBalance;
		public String currFreeze;
	}

	/** a frozen part of the guarantee fund (RespFrozenDetail); source says what froze it ("direct:302", "extract") */
	public static class Freeze {
		public int userId;
		public int frozenId;
		public String frozenTime;
		public String frozenStatus = "冻结中";
		public String carNo = "";
		public String carCompany = "";
		public String carLisence = "";
		public String carBrand = "";
		public double fronzenPrice;
		public String fronzenReason;
		public String source = "";
	}

	/** a deposit (押金) record. type: 1 top-up, 2 withdrawal asked, 3 refused, 4 withdrawn, 5 deducted, 6 returned, 7 failed */
	public static class DepositRecord {
		public int userId;
		public int type;
		public String amount;
		public String carCompany = "";
		public String depositType;
		public String operateTime;
	}

	/** an LB-coin (路宝币) record. type: 1 spent, 2 got */
	public static class LbRecord {
		public int userId;
		public int type;
		public String operateTime;
		public String carCompany = "";
		public String carNumber = "";
		public String brandModel = "";
		public String amount;
		public String reason;
	}

	/** a coupon of CouponInfo (shown grouped by face value and date); expired once validDate (yyyy-MM-dd) has passed */
	public static class Coupon {
		public int userId;
		public float couponFaceValue;
		public String validDate;
		public boolean used;
		/** the won car it is used on (USE_COUPONS), 0 if none */
		public int auctionId;
	}

	/** a discount ticket (RespDiscountTicket); its ticketState is 1 usable, 4 used, 6 expired (validDate passed) */
	public static class Ticket {
		public int userId;
		public int ticketId;
		public String ticketName;
		public int amount;
		public String useDirections;
		public String validDate;
		public boolean used;
	}

	/** a red packet (RespRedBag). type 1 bid red packet (路宝红包, claimed into LB coins), 2 deal red packet.
	 *  ticketState 1 not claimed, 2 claimed, 3 used, 4 expired (validTime passed) */
	public static class RedBag {
		public int userId;
		public int ticketId;
		public String ticketName;
		public String roundName;
		public int order;
		public String validTime;
		public String licensePlate;
		public int ticketState = 1;
		public int amount;
		public int type = 1;
		public int ticketType;
	}

	/** a bank card the user paid with (RespMyBankCard) */
	public static class BankCard {
		public int userId;
		public String payType;
		public String lastFourCardId;
		public String gateId;
		public String usrPayAgreementId;
		public String usrBusiAgreemnetId;
		public String iconUrl;
		public String bankName;
		public String tips;
		public String mobile;
	}

	/** a pay order (PayModel). producttype: 1 guarantee-fund top-up, 2 won-car payment (id = auctionVehicleResultID),
	 *  3 deposit top-up. It stays unpaid (payState "0"): only markOrderPaid, a test's own call, pays it */
	public static class Order {
		public String orderno;
		public String sign;
		public String auctioncompanyid = "1";
		public String id;
		public String amount;
		public String userid;
		public String producttype;
		public String servicecharge = "0";
		public String discountamount = "0";
		public String ticketid = "";
		public String lubaoMoney = "0";
		public String paytype;
		public String payState = "0";
		public String remark = "";
		public String title;
		public String desc;
		public String usrbusiagreementid;
		public String usrpayagreementid;
		public int signPay;
		public String bankcode;
		public String mobile;
		public int isfirstpayment;
		/** the pay form's trade number and the card typed on it (bound to the user once paid) */
		public transient String tradeNo;
		public transient String cardNo;
		public transient String cardPhone;
		public transient String createdAt;
		public transient String paidAt;
	}

	/** a won car offered to the send-car service (送车, SendCarBean.CarsListBean and LiftCarEchoModel); applied once */
	public static class SendCar {
		public int userId;
		public int carId;
		public int roundId;
		public String roundName;
		public String ordernum;
		public String thumbUrl;
		public String licenseNO;
		public String vin;
		public String brandModel;
		public String dealTime;
		public String liftCarEndTime;
		public String currentOperating = "待申请送车";
		public boolean applied;
		public String liftCarMode = "0";
		public String liftCarTime = "";
		public String liftCarPerson = "";
		public String applyState = "";
		public String cancelReason = "";
		public String estimatedDate = "";
		public String liftCarNote = "";
		public String transferProvinceId = "";
		public String transferProvince = "";
		public String transferCityId = "";
		public String transferCity = "";
		public String transferAddress = "";
		public String byPrincipalName = "";
		public String byPrincipalMoble = "";
		public String byPrincipalIdNumber = "";
		public String byPrincipalIdPhotoUrl = "";
	}

	/** a physical-examination (车主体检) application (PhysicalExaminationBean.ownerInfo) */
	public static class HealthCheck {
		public int userId;
		public String applyTime;
		public String phone;
		public String applyPerson;
		public String cardID;
		public String applyState = "待受理";
	}

	public final Map<Integer, Wallet> wallets = new HashMap<>();
	public final List<Bill> bills = new ArrayList<>();
	public final List<Freeze> freezes = new ArrayList<>();
	public final List<DepositRecord> depositRecords = new ArrayList<>();
	public final List<LbRecord> lbRecords = new ArrayList<>();
	public final List<Coupon> coupons = new ArrayList<>();
	public final List<Ticket> tickets = new ArrayList<>();
	public final List<RedBag> redBags = new ArrayList<>();
	public final List<BankCard> bankCards = new ArrayList<>();
	public final List<Order> orders = new ArrayList<>();
	public final List<SendCar> sendCars = new ArrayList<>();
	public final List<HealthCheck> healthChecks = new ArrayList<>();
	/** direct/partner cars whose losers' frozen money was released */
	public final Set<Integer> settledDirect = new HashSet<>();
	private int nextBillId = 1;
	private int nextFreezeId = 1;
	private int nextOrderSeq = 1;

	private void initWallets() {
		for (JsonElement e : seedList("wallets")) {
			Wallet w = Reply.GSON.fromJson(e, Wallet.class);
			wallets.put(w.userId, w);
		}
		seedInto("bills", Bill.class, bills);
		seedInto("freezes", Freeze.class, freezes);
		seedInto("depositRecords", DepositRecord.class, depositRecords);
		seedInto("lbRecords", LbRecord.class, lbRecords);
		seedInto("coupons", Coupon.class, coupons);
		seedInto("tickets", Ticket.class, tickets);
		seedInto("redBags", RedBag.class, redBags);
		seedInto("bankCards", BankCard.class, bankCards);
		seedInto("sendCars", SendCar.class, sendCars);
		seedInto("healthChecks", HealthCheck.class, healthChecks);
		for (Bill b : bills) {
			nextBillId = Math.max(nextBillId, b.billId + 1);
		}
		for (Freeze f : freezes) {
			nextFreezeId = Math.max(nextFreezeId, f.frozenId + 1);
		}
		for (Coupon c : coupons) {
			c.validDate = day(c.validDate);
		}
		for (Ticket t : tickets) {
			t.validDate = day(t.validDate);
		}
		for (RedBag r : redBags) {
			r.validTime = day(r.validTime);
		}
	}

	/** a date of data.json: "yyyy-MM-dd", or "+30" / "-5" for days from today */
	public static String day(String v) {
		if (v != null && (v.startsWith("+") || v.startsWith("-"))) {
			long days = Long.parseLong(v.substring(1)) * (v.startsWith("-") ? -1 : 1);
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
		}
		return v;
	}

	/** today as yyyy-MM-dd (dates in that form compare as text) */
	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private <T> void seedInto(String name, Class<T> type, List<T> list) {
		for (JsonElement e : seedList(name)) {
			list.add(Reply.GSON.fromJson(e, type));
		}
	}

	/** the user's wallet (for accounts the data file does not list: empty, with the rights of the member level) */
	public synchronized Wallet wallet(int userId) {
		Wallet w = wallets.get(userId);
		if (w == null) {
			w = new Wallet();
			w.userId = userId;
			Account a = accountById(userId);
			int level = a == null ? 1 : a.level;
			w.healthCheckRights = Math.max(0, level - 1);
			w.sendCarRights = Math.max(0, level - 1) * 2;
			wallets.put(userId, w);
		}
		return w;
	}

	/** the guarantee fund not frozen */
	public synchronized double validFund(Account a) {
		return Math.max(0, a.fund - a.frozenFund);
	}

	/** books a guarantee-fund bill with the balances after the change */
	public synchronized Bill addBill(Account a, int type, double changedPrice, String reason) {
		Bill b = new Bill();
		b.userId = a.userId;
		b.billId = nextBillId++;
		b.type = type;
		b.changedTime = now();
		b.changedPrice = changedPrice;
		b.fundTotal = money(a.fund);
		b.currActiveBalance = money(validFund(a));
		b.currFreeze = money(a.frozenFund);
		b.deductReason = reason;
		b.waterNumber = "LS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", b.billId);
		bills.add(b);
		return b;
	}

	/** freezes part of the guarantee fund (Account.frozenFund grows) */
	public synchronized Freeze freezeFund(Account a, double amount, String reason, String source) {
		Freeze f = new Freeze();
		f.userId = a.userId;
		f.frozenId = nextFreezeId++;
		f.frozenTime = now();
		f.fronzenPrice = amount;
		f.fronzenReason = reason;
		f.source = source;
		a.frozenFund += amount;
		freezes.add(f);
		return f;
	}

	public synchronized void releaseFreeze(Freeze f) {
		if ("冻结中".equals(f.frozenStatus)) {
			f.frozenStatus = "已解冻";
			Account a = accountById(f.userId);
			if (a != null) {
				a.frozenFund = Math.max(0, a.frozenFund - f.fronzenPrice);
			}
		}
	}

	public synchronized Freeze activeFreeze(int userId, String source) {
		for (Freeze f : freezes) {
			if (f.userId == userId && source.equals(f.source) && "冻结中".equals(f.frozenStatus)) {
				return f;
			}
		}
		return null;
	}

	public synchronized DepositRecord addDepositRecord(int userId, int type, double amount, String depositType, String carCompany) {
		DepositRecord r = new DepositRecord();
		r.userId = userId;
		r.type = type;
		r.amount = money(amount);
		r.depositType = depositType;
		r.carCompany = carCompany;
		r.operateTime = now();
		depositRecords.add(r);
		return r;
	}

	public synchronized LbRecord addLbRecord(int userId, int type, int amount, String reason, String carNumber, String brandModel) {
		LbRecord r = new LbRecord();
		r.userId = userId;
		r.type = type;
		r.amount = String.valueOf(amount);
		r.reason = reason;
		r.carNumber = carNumber == null ? "" : carNumber;
		r.brandModel = brandModel == null ? "" : brandModel;
		r.operateTime = now();
		lbRecords.add(r);
		return r;
	}

	public synchronized Ticket ticket(int ticketId) {
		for (Ticket t : tickets) {
			if (t.ticketId == ticketId) {
				return t;
			}
		}
		return null;
	}

	/** what a won car costs in all (its realPrice): deal price plus commission, service and rescue costs, less the coupons used */
	public synchronized double dealTotal(Deal d) {
		Car c = car(d.auctionId);
		double total = d.dealPrice - d.usedCoupon;
		if (c != null) {
			total += toDouble(c.comCost) + toDouble(c.serviceCost) + toDouble(c.rescueCost);
		}
		return total;
	}

	/** a new pay order number, unique in this run */
	public synchronized String nextOrderNo() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrderSeq++);
	}

	public synchronized Order order(String orderno) {
		for (Order o : orders) {
			if (o.orderno.equals(orderno)) {
				return o;
			}
		}
		return null;
	}

	/** the user's newest pay order, or null (for tests, which do not see the order number on screen) */
	public synchronized Order lastOrder(int userId) {
		for (int i = orders.size() - 1; i >= 0; i--) {
			if (orders.get(i).userid.equals(String.valueOf(userId))) {
				return orders.get(i);
			}
		}
		return null;
	}

	public synchronized boolean isPaid(String orderno) {
		Order o = order(orderno);
		return o != null && "1".equals(o.payState);
	}

	/**
	 * The test hook for payment: marks the order paid and books it (a top-up into the guarantee fund or the
	 * deposit; a won car's payment, with the LB coins and the ticket it used; the card it was paid with).
	 * Nothing in the stand-in calls it: every pay endpoint answers "unpaid" until a test does.
	 * Returns false for an unknown or already paid order.
	 */
	public synchronized boolean markOrderPaid(String orderno) {
		Order o = order(orderno);
		if (o == null || "1".equals(o.payState)) {
			return false;
		}
		o.payState = "1";
		o.paidAt = now();
		int userId = (int) toDouble(o.userid);
		Account a = accountById(userId);
		Wallet w = wallet(userId);
		double amount = toDouble(o.amount);
		double charge = toDouble(o.servicecharge);
		if ("1".equals(o.producttype) && a != null) {
			a.fund += amount - charge;
			addBill(a, 0, amount - charge, "保证金充值");
		} else if ("3".equals(o.producttype)) {
			w.deposit += amount - charge;
			addDepositRecord(userId, 1, amount - charge, "直拍押金", "");
		} else if ("2".equals(o.producttype)) {
			Deal d = deal((int) toDouble(o.id));
			int lb = (int) toDouble(o.lubaoMoney);
			Ticket t = o.ticketid == null || o.ticketid.isEmpty() ? null : ticket((int) toDouble(o.ticketid));
			int discount = 0;
			Car c = d == null ? null : car(d.auctionId);
			if (t != null && !t.used) {
				t.used = true;
				discount = c == null ? t.amount : (int) Math.min(t.amount, toDouble(c.comCost));
			}
			if (lb > 0) {
				w.lbCoins -= lb;
				w.lbUsed += lb;
				addLbRecord(userId, 1, lb, "抵扣佣金", c == null ? "" : c.lisenceNo, c == null ? "" : c.auctionTitle);
			}
			if (d != null) {
				d.usedCoupon += discount;
				d.amountPaid += amount - charge + lb;
				JsonObject p = new JsonObject();
				p.addProperty("payAmount", money(amount));
				p.addProperty("dealTime", o.paidAt);
				p.addProperty("dealBank", o.bankcode == null ? "" : o.bankcode);
				d.payments.add(p);
				if (d.amountPaid >= dealTotal(d)) {
					d.payState = 1;
				}
			}
		}
		if (o.cardNo != null && o.cardNo.length() >= 4) {
			bindCard(o);
		}
		return true;
	}

	private void bindCard(Order o) {
		String last4 = o.cardNo.substring(o.cardNo.length() - 4);
		for (BankCard c : bankCards) {
			if (c.userId == (int) toDouble(o.userid) && last4.equals(c.lastFourCardId) && c.payType.equals(o.paytype)) {
				return;
			}
		}
		JsonObject bank = bankOfCard(o.cardNo);
		BankCard c = new BankCard();
		c.userId = (int) toDouble(o.userid);
		c.payType = o.paytype == null ? "DEBITCARD" : o.paytype;
		c.lastFourCardId = last4;
		c.gateId = bank == null ? "" : bank.get("bankId").getAsString();
		c.bankName = bank == null ? "" : bank.get("bankName").getAsString();
		c.iconUrl = bank == null ? "" : Reply.withRoot(bank.get("iconUrl").getAsString());
		c.tips = bank == null ? "" : "单笔限额" + bank.get("singleLimit").getAsInt() + "元";
		c.mobile = o.cardPhone == null ? "" : o.cardPhone;
		c.usrPayAgreementId = "P" + o.orderno;
		c.usrBusiAgreemnetId = "B" + o.orderno;
		bankCards.add(c);
	}

	/** the bank of a card number by its first digits (data.json "banks", "bins"), or null */
	public synchronized JsonObject bankOfCard(String cardNo) {
		if (cardNo == null) {
			return null;
		}
		for (JsonElement e : seedList("banks")) {
			JsonObject b = e.getAsJsonObject();
			for (JsonElement bin : b.getAsJsonArray("bins")) {
				if (cardNo.startsWith(bin.getAsString())) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Releases the money frozen by quotes on direct/partner cars whose quoting has ended, except the
	 * highest quote's (it stays frozen for the sale). Called by the handlers before they read the wallet.
	 */
	public synchronized void settleDirect() {
		for (DirectCar d : directCars) {
			if (d.state == 1 || settledDirect.contains(d.carId)) {
				continue;
			}
			settledDirect.add(d.carId);
			for (Integer userId : d.quotes.keySet()) {
				if (String.valueOf(userId).equals(d.highestUserId)) {
					continue;
				}
				double money = toDouble(d.frozenMoney);
				if (d.kind == 1) {
					Wallet w = wallet(userId);
					w.depositFrozen = Math.max(0, w.depositFrozen - money);
					addDepositRecord(userId, 6, money, "直拍押金", d.location);
				} else {
					Freeze f = activeFreeze(userId, "direct:" + d.carId);
					if (f != null) {
						releaseFreeze(f);
					}
				}
			}
		}
	}

	public static String money(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
	}

	public static double toDouble(String s) {
		try {
			return s == null ? 0 : Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---- misc ----

	public static String time(long millis) {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis));
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
