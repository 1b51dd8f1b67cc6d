// Stand-in backend for tests and the start command (not the app's real server): the non-API URLs of
// endpoints.md §5: version.js (plain JSON, no envelope), the H5 pages (Help/*, CheckInfo/*, feedback) as
// plain HTML, the picture captcha image, and images: "img/<name>.png" (a plain picture drawn per name) and
// "upload/<name>" (files the app uploaded).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class PagesApi {
	/** titles of the H5 pages the app opens */
	static final Map<String, String> TITLES = new HashMap<>();

	static {
		TITLES.put("auctionprotocol", "拍卖服务协议");
		TITLES.put("takenotes", "注册协议/参拍须知");
		TITLES.put("directprotocol", "直拍服务协议");
		TITLES.put("partnerprotocol", "伙伴拍服务协议");
		TITLES.put("guaranteefund", "保证金说明");
		TITLES.put("guaranteefundsideagreement", "保证金补充协议");
		TITLES.put("procfeedesc", "手续费说明");
		TITLES.put("bankmoneylimitnote", "银行限额说明");
		TITLES.put("commidebitagreement", "代扣协议");
		TITLES.put("gradeintegral", "等级积分说明");
		TITLES.put("membershiprights", "会员权益");
		TITLES.put("integralexplanation", "积分说明");
		TITLES.put("commissiondescription", "佣金说明");
		TITLES.put("commissionnote", "佣金须知");
		TITLES.put("proxypriceintro", "代理价说明");
		TITLES.put("vehiclereport", "车况报告");
		TITLES.put("auctionagreement", "拍卖会协议");
		TITLES.put("payment", "如何付款");
		TITLES.put("problemsend", "意见反馈");
		TITLES.put("index", "车辆信息查询");
		TITLES.put("about", "关于我们");
		TITLES.put("commproblem", "常见问题");
		TITLES.put("putthecar", "如何提车");
		TITLES.put("auctionvehicle", "如何过户");
		TITLES.put("aboutarbitration", "如何仲裁");
		TITLES.put("myprivilegeinfo", "我的特权");
	}

	static void register(StandInServer s) {
		s.route("version.js", PagesApi::version);
		s.route("Help/*", PagesApi::page);
		s.route("CheckInfo/*", PagesApi::page);
		s.route("Login/PicCode.ashx", PagesApi::picCode);
		s.route("img/*", PagesApi::image);
		s.route("upload/*", PagesApi::uploaded);
	}

	/** data.json "version": {verCode, verName, apkUrl, updateContent[], preUpdateContent[]} */
	static Reply version(Request r) {
		JsonElement v = State.get().seed("version");
		return Reply.json(Reply.withRoot(v == null ? "{}" : v.toString()));
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** an H5 page: its title and a text made from the request (vehicle report of the car, feedback kept) */
	static Reply page(Request r) {
		String name = r.path.substring(r.path.lastIndexOf('/') + 1);
		String base = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
		String title = TITLES.getOrDefault(base.toLowerCase(), base);
		StringBuilder body = new StringBuilder();
		State st = State.get();
		if ("vehiclereport".equalsIgnoreCase(base)) {
			State.Car c = st.car(r.intParam("auctionId", -1));
			if (c == null) {
				body.append("<p>车辆不存在</p>");
			} else {
				body.append("<p>").append(esc(c.auctionTitle)).append("</p><p>车牌号：").append(esc(c.lisenceNo))
						.append("</p><p>初次登记：").append(esc(c.registerDate)).append("</p><p>颜色：").append(esc(c.color)).append("</p>");
			}
		} else if ("problemsend".equalsIgnoreCase(base)) {
			if (r.has("content")) {
				JsonObject f = new JsonObject();
				f.addProperty("userid", r.param("userid"));
				f.addProperty("sysinfo", r.param("sysinfo"));
				f.addProperty("content", r.param("content"));
				HomeApi.addSeed("feedback", f);
				body.append("<p>感谢您的反馈！</p>");
			} else {
				body.append("<form method=\"post\"><input type=\"hidden\" name=\"userid\" value=\"").append(esc(r.param("userid")))
						.append("\"><input type=\"hidden\" name=\"sysinfo\" value=\"").append(esc(r.param("sysinfo")))
						.append("\"><textarea name=\"content\"></textarea><button type=\"submit\">提交</button></form>");
			}
		} else if (r.has("sessionKey") && r.account() == null) {
			body.append("<p>登录已失效，请重新登录</p>");
		} else if ("myprivilegeinfo".equalsIgnoreCase(base) && r.account() != null) {
			State.Account a = r.account();
			body.append("<p>").append(esc(a.userName)).append("，您的会员等级：").append(a.level).append("，积分：").append(a.integralNum).append("</p>");
		} else {
			body.append("<p>").append(esc(title)).append("的内容（测试替身服务器）。</p>");
			body.append("<p><a href=\"javascript:android.callPhone('4000000001')\">客服电话 400-000-0001</a></p>");
		}
		return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
				+ esc(title) + "</h1>" + body + "</body></html>");
	}

	static Reply png(BufferedImage img) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return new Reply(200, "image/png", out.toByteArray());
	}

	/** a plain picture for any name: a colour from the name, a lighter band and frame */
	static Reply image(Request r) throws IOException {
		System.setProperty("java.awt.headless", "true");
		String name = r.path.substring(r.path.indexOf('/') + 1);
		BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
		g.setColor(c);
		g.fillRect(0, 0, 160, 120);
		g.setColor(c.brighter());
		g.fillRect(0, 80, 160, 20);
		g.setColor(Color.WHITE);
		g.drawRect(4, 4, 151, 111);
		g.dispose();
		return png(img);
	}

	/** segments a-g of each digit (7-segment), drawn without fonts */
	static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

	/** the picture captcha of the uuid: its code drawn in seven-segment digits */
	static Reply picCode(Request r) throws IOException {
		System.setProperty("java.awt.headless", "true");
		String code = State.get().picCode(r.param("uuid"));
		if (code == null) {
			return Reply.notFound("captcha " + r.param("uuid"));
		}
		BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xF0F0E0));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(new Color(0x2050A0));
		for (int i = 0; i < code.length(); i++) {
			int s = SEGMENTS[code.charAt(i) - '0'];
			int x = 8 + i * 24;
			int y = 6;
			if ((s & 1) != 0) g.fillRect(x, y, 14, 3);
			if ((s & 2) != 0) g.fillRect(x + 12, y, 3, 14);
			if ((s & 4) != 0) g.fillRect(x + 12, y + 13, 3, 14);
			if ((s & 8) != 0) g.fillRect(x, y + 25, 14, 3);
			if ((s & 16) != 0) g.fillRect(x, y + 13, 3, 14);
			if ((s & 32) != 0) g.fillRect(x, y, 3, 14);
			if ((s & 64) != 0) g.fillRect(x, y + 12, 14, 3);
		}
		g.dispose();
		return png(img);
	}

	static Reply uploaded(Request r) {
		String name = r.path.substring(r.path.indexOf('/') + 1);
		byte[] data = State.get().uploads.get(name);
		if (data == null) {
			return Reply.notFound(name);
		}
		String type = name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
		return new Reply(200, type, data);
	}
}
