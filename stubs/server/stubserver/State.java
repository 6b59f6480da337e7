/*
 * Stand-in for the app's server (test scope): the in-memory state behind the stand-in, its seed
 * data and the operations the API and the bank pages share (accounts, tenders, schedules).
 */
package stubserver;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    // User.status bits (as UserSession reads them)
    public static final int REAL_NAME = 0x1;
    public static final int BANK_CARD = 0x2;
    public static final int RISK_EVALUATED = 0x4;
    public static final int AUTO_TENDER = 0x8;
    public static final int PAY_PASSWORD = 0x10;
    public static final int EVALUATE_MASK = 0xC0;
    public static final int AUTO_TENDER_PROTOCOL = 0x100;

    public static final long SMS_TTL_MS = 10 * 60 * 1000L;
    public static final double NOVICE_LIMIT = 10000;

    public final List<User> users = new ArrayList<>();
    public final Map<String, String> sessions = new HashMap<>();      // session id -> user id
    public final Map<String, KeyPair> keys = new HashMap<>();         // reqNo -> RSA key pair
    public final Map<String, Sms> sms = new HashMap<>();              // phone + "|" + type -> code
    public final List<Project> projects = new ArrayList<>();
    public final List<Tender> tenders = new ArrayList<>();
    public final List<Recover> recovers = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Spread> spreads = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Record> recharges = new ArrayList<>();
    public final List<Record> withdraws = new ArrayList<>();
    public final List<Ledger> ledger = new ArrayList<>();
    public final List<Frozen> frozen = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> phoneChangeRequests = new ArrayList<>();
    public final List<Map<String, String>> appMessages = new ArrayList<>();
    public final List<String> crashes = new ArrayList<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();  // uploaded files by key
    public final Map<String, Grant> uploadGrants = new HashMap<>();   // upload callback token -> grant
    public VersionInfo version = new VersionInfo();
    public Share share = new Share();
    public AppFloat appFloat = new AppFloat();
    public String ruleAnnouncement;

    final SecureRandom random = new SecureRandom();
    private long nextId = 10000;

    // ---------------------------------------------------------------- entities (JSON = fields)

    public static class User {
        public String id, phone, name = "", nick, sex = "", avatar = "", passwordSalt, channelId = "", type = "PERSONAL";
        public int status, errorTimes;
        public double availableAmount, freezeAmount, springProjectAmount;
        public String bankCode = "", cardNo = "";
        public transient String passwordHash, idCardNo = "", payPassword = "", bankPhone = "", inviterId;
        public transient long registerTime;
        public transient int point;
        public transient long signDay = -1;   // the day (State.today()) of the last daily sign-in

        public boolean checkPassword(String password) {
            return hash(passwordSalt + password).equals(passwordHash);
        }

        public void setPassword(String password) {
            passwordHash = hash(passwordSalt + password);
        }
    }

    public static class Sms {
        public String code;
        public long expires;
        public boolean spent;
    }

    public static class Project {
        public String id, name, type, projectType, status, periodType, repayWay, level = "AA";
        public double annualInterestRate, extraInterest, dipExtraInterest, originInterestRate;
        public int period;
        public double amount, restAmount, lostAmount, minAmount, schedule;
        public String first, max, last;
        public long collectTime, finishTime, collectTaskTime, miscarryCountdown;
        public int collectTaskType;
        public transient String loanType, originTenderId;
        public transient long lendTime, collectEnd;
    }

    public static class Tender {
        public String id, projectId, userId, phone;
        public double amount, paid, couponRate, deduction;
        public String couponId = "", tenderStatus = "SUCCESS", transferProjectId;
        public long createTime, transferTime;
    }

    public static class Recover {
        public String tenderId, userId, projectId, status = "WAIT";
        public int period;
        public long repayTime;
        public double capital, interest;
    }

    public static class Coupon {
        public String id, userId, type, loanType = "", origin, status = "UNUSED";
        public double amount, worth, deductionRate, minInvestment;
        public int minPeriod;
        public long grantTime, freezeTime, expireTime;
    }

    public static class Message {
        public String id, type, title, content, whetherRead = "UNREAD";
        public long sendTime;
        public transient String userId;
    }

    public static class Share {
        public String title, content, icon, url;
    }

    public static class Spread {
        public String id, type, title, content, icon, url;
        public long startTime, endTime;
        public int state;
        public Share sharePublicity;
    }

    public static class Banner {
        public String icon, title, url;
        public Share sharePublicity;
    }

    public static class AppFloat {
        public String icon, url;
    }

    public static class Address {
        public String id, name, phone, address, addressDetail, isDefault;
        public transient String userId;
    }

    /** A recharge or withdraw record. */
    public static class Record {
        public String id, status;
        public double amount;
        public long createTime;
        public transient String userId;
    }

    /** A row of the available-balance ledger (AvailableBalanceRecord). */
    public static class Ledger {
        public String title, remark, type;
        public double money, postAvailableAmount;
        public long createTime;
        public transient String userId;
    }

    /** A frozen-money row (FrozenMoney); operateType TENDER_APPLY or WITHDRAW_APPLY. */
    public static class Frozen {
        public String remark;
        public double money;
        public long createTime;
        public transient String userId, operateType;
    }

    public static class VersionInfo {
        public int versionCode, forceCheck;
        public String versionName, updateType, content, download;
    }

    /** An issued upload policy: who may upload, under which folder, and what for (icon/idCard). */
    public static class Grant {
        public String userId, dir, kind;
    }

    // ---------------------------------------------------------------- helpers

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String mask(String phone) {
        return phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public Project project(String id) {
        for (Project p : projects) if (p.id.equals(id)) return p;
        return null;
    }

    public Tender tender(String id) {
        for (Tender t : tenders) if (t.id.equals(id)) return t;
        return null;
    }

    public Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.id.equals(id)) return c;
        return null;
    }

    /** The code last sent to phone for type (null if none), for tests. */
    public String smsCode(String phone, String type) {
        Sms s = sms.get(phone + "|" + type);
        return s == null ? null : s.code;
    }

    // ---------------------------------------------------------------- SMS codes

    String sendSms(String phone, String type) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.expires = System.currentTimeMillis() + SMS_TTL_MS;
        sms.put(phone + "|" + type, s);
        return s.code;
    }

    boolean smsValid(String phone, String type, String code) {
        Sms s = sms.get(phone + "|" + type);
        return s != null && !s.spent && s.expires > System.currentTimeMillis() && s.code.equals(code);
    }

    void spendSms(String phone, String type) {
        Sms s = sms.get(phone + "|" + type);
        if (s != null) s.spent = true;
    }

    // ---------------------------------------------------------------- users and money

    public User addUser(String phone, String password, String inviterId, String channel) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.nick = "用户" + phone.substring(phone.length() - 4);
        u.passwordSalt = randomHex(8);
        u.setPassword(password);
        u.inviterId = inviterId;
        u.channelId = channel == null ? "" : channel;
        u.registerTime = now();
        users.add(u);
        message(u, "PERSONAL", "欢迎加入", "尊敬的用户，欢迎您注册成为平台会员！新人礼包已发放到您的账户，请在\"我的优惠券\"中查看。");
        message(u, "SYSTEM", "注册成功", "您的账户 " + mask(phone) + " 已注册成功。为了您的资金安全，请尽快开通存管账户并绑定银行卡。");
        grantCoupon(u, "CASH", 10, 0, 0, 0, "注册奖励");
        grantCoupon(u, "DEDUCTION", 20, 2, 1000, 1, "注册奖励");
        grantCoupon(u, "RATE", 1.0, 0, 100, 1, "注册奖励");
        grantCoupon(u, "WITHDRAW", 2, 0, 100, 0, "注册奖励");
        redPaper(u, 1, "注册红包", null, null, 10, u.registerTime);
        if (inviterId != null) {
            User inviter = user(inviterId);
            if (inviter != null) {
                message(inviter, "PERSONAL", "邀请成功", "您邀请的好友 " + mask(phone) + " 已完成注册。");
                // the invitation shares the inviter's envelope: its duomi go to the new friend
                redPaper(u, 0, null, inviter.phone, null, SHARED_RED_PAPER, now());
                earn(u, SHARED_RED_PAPER, "好友分享红包");
            }
        }
        return u;
    }

    Coupon grantCoupon(User u, String type, double worth, double deductionRate, double minInvestment, int minPeriod, String origin) {
        Coupon c = new Coupon();
        c.id = newId();
        c.userId = u.id;
        c.type = type;
        c.worth = worth;
        c.amount = worth;
        c.deductionRate = deductionRate;
        c.minInvestment = minInvestment;
        c.minPeriod = minPeriod;
        c.origin = origin;
        c.grantTime = now();
        c.freezeTime = now() - 3600;   // usable at once (the app waits 10 minutes after freezeTime)
        c.expireTime = now() + 30 * 86400L;
        coupons.add(c);
        return c;
    }

    /** The user's invitation: the common share with a link naming the user (PageRoutes serves it). */
    public Share share(User u) {
        Share s = new Share();
        s.title = share.title;
        s.content = share.content;
        s.icon = share.icon;
        s.url = share.url + "?inviter=" + u.id;
        return s;
    }

    Message message(User u, String type, String title, String content) {
        Message m = new Message();
        m.id = newId();
        m.userId = u.id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.sendTime = now();
        messages.add(m);
        return m;
    }

    /** Moves money in or out of the available balance and writes the ledger row. */
    public void changeAvailable(User u, double money, String type, String title, String remark) {
        u.availableAmount = round2(u.availableAmount + money);
        Ledger l = new Ledger();
        l.userId = u.id;
        l.type = type;
        l.title = title;
        l.remark = remark;
        l.money = round2(Math.abs(money));
        l.postAvailableAmount = u.availableAmount;
        l.createTime = now();
        ledger.add(l);
    }

    /** Freezes money taken from the available balance (tender or withdraw application). */
    void freeze(User u, double money, String operateType, String title, String remark) {
        changeAvailable(u, -money, "FREEZE", title, remark);
        u.freezeAmount = round2(u.freezeAmount + money);
        Frozen f = new Frozen();
        f.userId = u.id;
        f.operateType = operateType;
        f.remark = remark;
        f.money = round2(money);
        f.createTime = now();
        frozen.add(f);
    }

    Record record(List<Record> list, User u, double amount, String status) {
        Record r = new Record();
        r.id = newId();
        r.userId = u.id;
        r.amount = round2(amount);
        r.status = status;
        r.createTime = now();
        list.add(r);
        return r;
    }

    public boolean couponUsable(Coupon c, String userId) {
        return c.userId.equals(userId) && "UNUSED".equals(c.status) && c.expireTime > now();
    }

    /** Whether a DEDUCTION or RATE coupon fits a tender of amount in project p. */
    public boolean couponFits(Coupon c, Project p, double amount) {
        return ("DEDUCTION".equals(c.type) || "RATE".equals(c.type)) && !"TRANSFER".equals(p.type)
                && amount >= c.minInvestment && amount > 0 && months(p) >= c.minPeriod;
    }

    public double deductionOf(Coupon c, double amount) {
        if (c == null || !"DEDUCTION".equals(c.type)) return 0;
        double cap = c.deductionRate > 0 ? amount * c.deductionRate / 100 : c.worth;
        return round2(Math.min(c.worth, cap));
    }

    static double months(Project p) {
        return "MONTH".equals(p.periodType) ? p.period : p.period / 30.0;
    }

    // ---------------------------------------------------------------- projects, tenders, schedules

    /**
     * Repayment rows {capital, interest, due time in seconds} of a principal lent at start.
     * Day periods and ONE_TIME_SERVICING repay once at the end.
     */
    static List<double[]> schedule(double principal, double ratePct, int period, String periodType, String repayWay, long start) {
        List<double[]> rows = new ArrayList<>();
        boolean month = "MONTH".equals(periodType);
        if (!month || "ONE_TIME_SERVICING".equals(repayWay) || period <= 1) {
            double interest = principal * ratePct / 100 * (month ? period / 12.0 : period / 365.0);
            rows.add(new double[]{round2(principal), round2(interest), month ? addMonths(start, period) : start + period * 86400L});
            return rows;
        }
        double r = ratePct / 100 / 12;
        double rest = principal;
        double pay = r == 0 ? principal / period : principal * r * Math.pow(1 + r, period) / (Math.pow(1 + r, period) - 1);
        for (int i = 1; i <= period; i++) {
            double interest = round2(rest * r);
            double capital;
            if (i == period) {
                capital = rest;
            } else if ("FIXED_PAYMENT_MORTGAGE".equals(repayWay)) {
                capital = round2(pay - interest);
            } else if ("FIXED_BASIS_MORTGAGE".equals(repayWay)) {
                capital = round2(principal / period);
            } else {
                capital = 0;   // FIRSEINTREST_LASTPRICIPAL
            }
            rest = round2(rest - capital);
            rows.add(new double[]{round2(capital), interest, addMonths(start, i)});
        }
        return rows;
    }

    static long addMonths(long start, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start * 1000L);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000L;
    }

    /** Rate a tender earns: the project's rate, its extra interest and a rate coupon. */
    static double tenderRate(Project p, Tender t) {
        return p.annualInterestRate + p.extraInterest + t.couponRate;
    }

    /** (Re)writes a tender's repayment rows, lent at start (or from the debt being transferred). */
    void makeRecovers(Tender t, long start) {
        Project p = project(t.projectId);
        List<Recover> old = new ArrayList<>();
        for (Recover r : recovers) if (r.tenderId.equals(t.id)) old.add(r);
        recovers.removeAll(old);
        Tender origin = p.originTenderId == null ? null : tender(p.originTenderId);
        if (origin != null) {
            // a share of what is still owed on the transferred tender
            double share = t.amount / p.amount;
            for (Recover r : recovers.toArray(new Recover[0])) {
                if (r.tenderId.equals(origin.id) && "WAIT".equals(r.status)) {
                    addRecover(t, r.period, r.repayTime, round2(r.capital * share), round2(r.interest * share));
                }
            }
            return;
        }
        int i = 1;
        for (double[] row : schedule(t.amount, tenderRate(p, t), p.period, p.periodType, p.repayWay, start)) {
            addRecover(t, i++, (long) row[2], row[0], row[1]);
        }
    }

    private void addRecover(Tender t, int period, long time, double capital, double interest) {
        Recover r = new Recover();
        r.tenderId = t.id;
        r.userId = t.userId;
        r.projectId = t.projectId;
        r.period = period;
        r.repayTime = time;
        r.capital = capital;
        r.interest = interest;
        r.status = time < now() ? "SUCCESS" : "WAIT";
        recovers.add(r);
    }

    /** {capital waiting, interest waiting, interest received} over a user's lent tenders. */
    public double[] holdings(User u) {
        double[] h = new double[3];
        for (Recover r : recovers) {
            if (!u.id.equals(r.userId) || project(r.projectId).lendTime == 0) continue;
            if ("WAIT".equals(r.status)) {
                h[0] += r.capital;
                h[1] += r.interest;
            } else if ("SUCCESS".equals(r.status)) {
                h[2] += r.interest;
            }
        }
        for (int i = 0; i < 3; i++) h[i] = round2(h[i]);
        return h;
    }

    public List<Recover> recoversOf(Tender t) {
        List<Recover> list = new ArrayList<>();
        for (Recover r : recovers) if (r.tenderId.equals(t.id)) list.add(r);
        return list;
    }

    /** Adds a tender to a project and brings the project's figures up to date. */
    Tender addTender(Project p, User u, String phone, double amount, Coupon coupon, long time) {
        Tender t = new Tender();
        t.id = newId();
        t.projectId = p.id;
        t.userId = u == null ? null : u.id;
        t.phone = u == null ? phone : u.phone;
        t.amount = round2(amount);
        t.createTime = time;
        if (coupon != null) {
            t.couponId = coupon.id;
            t.couponRate = "RATE".equals(coupon.type) ? coupon.worth : 0;
            t.deduction = deductionOf(coupon, amount);
            coupon.status = "USED";
        }
        t.paid = round2(t.amount - t.deduction);
        tenders.add(t);
        if (u != null) redPaper(u, 1, "投资红包", null, t.id, 5, time);
        p.restAmount = round2(p.restAmount - amount);
        makeRecovers(t, p.lendTime > 0 ? p.lendTime : now());
        refresh(p);
        return t;
    }

    /** Recomputes a project's remaining amount, progress and investor lines; a fully funded project is lent. */
    void refresh(Project p) {
        p.lostAmount = p.restAmount;
        p.schedule = p.amount <= 0 ? 100 : round2((p.amount - p.restAmount) * 100 / p.amount);
        Tender first = null, max = null, last = null;
        for (Tender t : tenders) {
            if (!t.projectId.equals(p.id)) continue;
            if (first == null) first = t;
            if (max == null || t.amount > max.amount) max = t;
            last = t;
        }
        p.first = first == null ? "一马当先：虚位以待" : "一马当先：" + mask(first.phone) + " 投资" + first.amount + "元";
        p.max = max == null ? "一掷千金：虚位以待" : "一掷千金：" + mask(max.phone) + " 投资" + max.amount + "元";
        p.last = p.restAmount > 0 || last == null ? "一锤定音：虚位以待" : "一锤定音：" + mask(last.phone) + " 投资" + last.amount + "元";
        if (p.restAmount <= 0 && "COLLECTING".equals(p.status)) lend(p);
    }

    /**
     * Lends a fully funded project out: it goes REPAYING, the investors' frozen money turns into
     * holdings and their schedules start now. A sold-out transfer pays its seller here.
     */
    public void lend(Project p) {
        p.status = "REPAYING";
        p.lendTime = now();
        for (Tender t : tenders.toArray(new Tender[0])) {
            if (!t.projectId.equals(p.id)) continue;
            User u = t.userId == null ? null : user(t.userId);
            if (u != null) u.freezeAmount = round2(Math.max(0, u.freezeAmount - t.paid));
            if (p.originTenderId == null) makeRecovers(t, p.lendTime);
        }
        Tender origin = p.originTenderId == null ? null : tender(p.originTenderId);
        if (origin != null) {
            origin.tenderStatus = "TRANSFERRED";
            for (Recover r : recoversOf(origin)) if ("WAIT".equals(r.status)) r.status = "TRANSFERRED";
            User seller = user(origin.userId);
            if (seller != null) {
                double fee = round2(p.amount * 0.005);
                changeAvailable(seller, p.amount - fee, "INCOME", "债权转让", p.name + " 转让成功，手续费" + fee + "元");
                message(seller, "PERSONAL", "转让成功", "您转让的 " + p.name + " 已全部售出，资金已到账。");
            }
        } else if (p.period > 0) {
            p.finishTime = "MONTH".equals(p.periodType) ? addMonths(p.lendTime, p.period) : p.lendTime + p.period * 86400L;
        }
    }

    /** Brings time-driven figures up to date: REVIEW projects open, transfer countdowns run. */
    void tick() {
        long t = now();
        for (Project p : projects) {
            if ("REVIEW".equals(p.status) && p.collectTaskTime > 0 && p.collectTaskTime <= t) p.status = "COLLECTING";
            if ("TRANSFER".equals(p.type)) p.miscarryCountdown = "COLLECTING".equals(p.status) ? Math.max(0, p.collectEnd - t) : 0;
        }
    }

    // ---------------------------------------------------------------- seed

    State() {
        String base = StubServer.BASE;
        version.versionCode = Integer.getInteger("stub.versionCode", 58);   // the published version (README, Start)
        version.versionName = "4.0.3";
        version.updateType = "update";
        version.content = "1. 优化投资体验\n2. 修复已知问题";
        version.download = base + "download/app.apk";
        version.forceCheck = 0;

        share.title = "邀请好友一起理财";
        share.content = "注册即送新人礼包，新手专享高收益项目等你来投。";
        share.icon = base + "img/share.png";
        share.url = base + "page/share";

        appFloat.icon = base + "img/float.png";
        appFloat.url = base + "page/event_float";

        ruleAnnouncement = "项目每日10:00、14:00、20:00准时开放募集，满标后进入审核，审核通过当日起息。";

        for (int i = 1; i <= 3; i++) {
            Banner b = new Banner();
            b.icon = base + "img/banner" + i + ".png";
            b.title = new String[]{"新手福利", "邀请有礼", "安全保障"}[i - 1];
            b.url = base + "page/banner" + i;
            b.sharePublicity = share;
            banners.add(b);
        }

        long day = 86400L;
        long t = now();
        spread("PEACOCK", "开屏活动", "新人注册即送礼包", t - day, t + 30 * day, 1);
        spread("ACTIVITY", "新春理财节", "投资满额即送好礼", t - 2 * day, t + 20 * day, 1);
        spread("ACTIVITY", "周年庆加息", "全场项目加息0.5%", t + 5 * day, t + 15 * day, 0);
        spread("ACTIVITY", "夏日狂欢", "活动已结束，感谢参与", t - 60 * day, t - 30 * day, 2);
        spread("NOTICE", "关于系统升级维护的公告", "平台将于本周日凌晨2:00-4:00进行系统升级，期间暂停服务。", t - 3 * day, 0, 1);
        spread("NOTICE", "银行存管上线公告", "平台已完成银行资金存管系统对接，用户资金由银行存管。", t - 40 * day, 0, 1);
        spread("NEWS", "平台累计成交额突破15亿元", "截至本月，平台累计成交额已突破15亿元，感谢每一位用户的信任。", t - 5 * day, 0, 1);
        spread("NEWS", "平台获评年度优秀金融科技企业", "在年度金融科技峰会上，平台荣获优秀金融科技企业称号。", t - 20 * day, 0, 1);
        spread("REPORT", "上月运营报告", "上月平台成交额1.2亿元，新增注册用户1.8万人。", t - 10 * day, 0, 1);
        spread("REPORT", "年度运营报告", "全年平台成交额12.6亿元，按时兑付率100%。", t - 70 * day, 0, 1);

        // NOVICE
        Project p = project("新手专享NV2001", "NOVICE", "CSB", 10.0, 2.0, 1, "MONTH", "ONE_TIME_SERVICING", 200000, 100, t - day);
        seedTenders(p, 3, 1000);
        p = project("新手专享NV2002", "NOVICE", "CSB", 10.0, 1.0, 15, "DAY", "ONE_TIME_SERVICING", 50000, 100, t - 20 * day);
        fill(p, t - 18 * day);
        // NORMAL
        p = project("车贷宝CD3001", "NORMAL", "CDB", 9.5, 0, 3, "MONTH", "FIRSEINTREST_LASTPRICIPAL", 500000, 100, t - day);
        seedTenders(p, 4, 20000);
        p = project("车贷宝CD3002", "NORMAL", "CDB", 11.0, 0.5, 6, "MONTH", "FIXED_PAYMENT_MORTGAGE", 300000, 1000, t - 2 * day);
        seedTenders(p, 2, 50000);
        p = project("城市宝CS3003", "NORMAL", "CSB", 10.5, 0, 12, "MONTH", "FIXED_BASIS_MORTGAGE", 1000000, 1000, t);
        p.status = "REVIEW";
        p.collectTaskType = 1;
        p.collectTaskTime = t + 2 * 3600;
        p.collectTime = p.collectTaskTime;
        p = project("城市宝CS3004", "NORMAL", "CSB", 12.0, 0, 12, "MONTH", "FIRSEINTREST_LASTPRICIPAL", 200000, 100, t - 100 * day);
        fill(p, t - 95 * day);
        p = project("车贷宝CD3005", "NORMAL", "CDB", 8.8, 0, 1, "MONTH", "ONE_TIME_SERVICING", 100000, 100, t - 80 * day);
        fill(p, t - 75 * day);
        for (Recover r : recovers) if (r.projectId.equals(p.id)) r.status = "SUCCESS";
        p.status = "FINISH";
        // TRANSFER
        p = project("转让-车贷宝CD2818", "TRANSFER", "ZZB", 11.3, 0, 95, "DAY", "FIRSEINTREST_LASTPRICIPAL", 5000, 100, t - day);
        p.originInterestRate = 11.0;
        p.collectEnd = t + 2 * day;
        seedTenders(p, 1, 1000);
        p = project("转让-城市宝CS2707", "TRANSFER", "ZZB", 10.6, 0, 60, "DAY", "ONE_TIME_SERVICING", 3000, 100, t - 10 * day);
        p.originInterestRate = 10.0;
        fill(p, t - 9 * day);
        // MULTI
        p = project("智选计划DX5001", "MULTI", "DX", 10.8, 0, 6, "MONTH", "FIRSEINTREST_LASTPRICIPAL", 2000000, 1000, t - day);
        seedTenders(p, 3, 100000);
        p = project("智选计划DX5002", "MULTI", "DX", 12.0, 0.5, 12, "MONTH", "FIRSEINTREST_LASTPRICIPAL", 3000000, 1000, t - day);
        refresh(p);
    }

    private void spread(String type, String title, String content, long start, long end, int state) {
        Spread s = new Spread();
        s.id = newId();
        s.type = type;
        s.title = title;
        s.content = content;
        s.icon = StubServer.BASE + "img/spread" + s.id + ".png";
        s.url = StubServer.BASE + "page/spread" + s.id;
        s.startTime = start;
        s.endTime = end;
        s.state = state;
        s.sharePublicity = share;
        spreads.add(s);
    }

    private Project project(String name, String type, String loanType, double rate, double extra, int period, String periodType,
                            String repayWay, double amount, double min, long collectTime) {
        Project p = new Project();
        p.id = newId();
        p.name = name;
        p.type = type;
        p.projectType = type;
        p.loanType = loanType;
        p.status = "COLLECTING";
        p.annualInterestRate = rate;
        p.originInterestRate = rate;
        p.extraInterest = extra;
        p.period = period;
        p.periodType = periodType;
        p.repayWay = repayWay;
        p.amount = amount;
        p.restAmount = amount;
        p.minAmount = min;
        p.collectTime = collectTime;
        p.collectEnd = collectTime + 7 * 86400L;
        p.finishTime = "MONTH".equals(periodType) ? addMonths(p.collectEnd, period) : p.collectEnd + period * 86400L;
        projects.add(p);
        refresh(p);
        return p;
    }

    private static final String[] SEED_PHONES = {"13912345678", "13698765432", "15011112222", "18633334444", "13755556666"};

    private void seedTenders(Project p, int count, double each) {
        for (int i = 0; i < count; i++) {
            addTender(p, null, SEED_PHONES[i % SEED_PHONES.length], each, null, p.collectTime + 600 * (i + 1));
        }
    }

    /** Fills a seed project with seed investors (which lends it) and dates the loan back to lendTime. */
    private void fill(Project p, long lendTime) {
        int i = 0;
        while (p.restAmount > 0) {
            double a = Math.min(p.restAmount, Math.max(p.minAmount, round2(p.amount / 4)));
            addTender(p, null, SEED_PHONES[i % SEED_PHONES.length], a, null, p.collectTime + 600 * (++i));
        }
        p.lendTime = lendTime;
        p.finishTime = "MONTH".equals(p.periodType) ? addMonths(lendTime, p.period) : lendTime + p.period * 86400L;
        for (Tender t : tenders) if (t.projectId.equals(p.id)) makeRecovers(t, lendTime);
    }

    // ================================================================ old set (OldSetRoutes)
    // Experience gold wallets and their records, the duomi (points) log, red envelopes and the
    // help entries. A user's wallet is made on the user's first old-set request; red envelopes come with
    // the sign-up (a friend's shared one too when invited) and each tender.

    public static final float WALLET_ANNUAL = 8.0f;    // % a year the wallet's experience gold earns
    public static final double WELCOME_GOLD = 1000;    // experience gold a new wallet starts with
    public static final double PIANO_REWARD = 10;      // experience gold a right note earns
    public static final long RED_PAPER_DAYS = 30;      // days a red envelope stays shareable
    public static final int SHARED_RED_PAPER = 5;      // duomi of a friend's shared envelope

    public final Map<String, Wallet> wallets = new HashMap<>();    // user id -> wallet
    public final List<GoldRecord> goldRecords = new ArrayList<>();
    public final List<Duomi> duomiLog = new ArrayList<>();
    public final List<RedPaper> redPapers = new ArrayList<>();
    public final List<Help> helps = new ArrayList<>();

    public static class Wallet {
        public double kexpgold, zexpgold, total, yesincome, totalincome, gotexpgold;
        public float annual = WALLET_ANNUAL;
        public int continuous_days;
        public transient long lastPlayDay = -1, incomeDay;   // days since the epoch
    }

    /** An experience gold row; goldType 0 investment experience gold, 7 wallet experience gold. */
    public static class GoldRecord {
        public String type, remark;
        public double amount;
        public long addtime;
        public transient String userId;
        public transient int goldType;
    }

    public static class Duomi {
        public String contents;
        public int dmcount;
        public long addtime;
        public transient String userId;
    }

    /** status 1: the user's own (redpackage_status "1" shareable, "0" expired, set when listed); 0: shared to the user by username. */
    public static class RedPaper {
        public String name, username, tender_nid, redpackage_status;
        public double amount;
        public long addtime;
        public transient String userId;
        public transient int status;
    }

    /** type 1 help centre, 2 news, 3 FAQ; type 0 a rule, asked for by id. */
    public static class Help {
        public String name, contents;
        public transient int type, id;
    }

    {
        help(1, 1, "如何注册", "<p>在登录页点击\"新用户注册\"，输入手机号和短信验证码，设置登录密码即可完成注册。</p>");
        help(1, 2, "如何充值", "<p>开通存管账户并绑定银行卡后，在\"我的\"页面点击\"充值\"，按页面提示完成。</p>");
        help(2, 3, "平台累计成交额突破15亿元", "<p>截至本月，平台累计成交额已突破15亿元。</p>");
        help(3, 4, "体验金是什么", "<p>体验金是平台发放的虚拟资金，转入钱包后按年化收益计息，收益归您所有，本金到期收回。</p>");
        help(3, 5, "积分怎么获得", "<p>每日签到、投资和参与活动都可获得积分，积分可兑换体验金。</p>");
        help(0, 1, "积分规则", "<p>1. 积分可按1积分兑换1元的比例兑换体验金。</p><p>2. 每次兑换不少于1积分。</p>");
    }

    private void help(int type, int id, String name, String contents) {
        Help h = new Help();
        h.type = type;
        h.id = id;
        h.name = name;
        h.contents = contents;
        helps.add(h);
    }

    static long today() {
        return now() / 86400L;
    }

    /** The user's wallet, with its income paid up to today; the first call makes it. */
    public Wallet wallet(User u) {
        Wallet w = wallets.get(u.id);
        if (w == null) {
            w = new Wallet();
            w.incomeDay = today();
            wallets.put(u.id, w);
            w.kexpgold = w.gotexpgold = w.total = WELCOME_GOLD;
            gold(u, 0, "11", WELCOME_GOLD, "新手体验金");
        }
        // each full day the wallet's gold earned its interest, paid to the available balance
        for (; w.incomeDay < today(); w.incomeDay++) {
            w.yesincome = round2(w.zexpgold * w.annual / 36500);
            if (w.yesincome <= 0) continue;
            w.totalincome = round2(w.totalincome + w.yesincome);
            gold(u, 7, "5", w.yesincome, "钱包收益");
            changeAvailable(u, w.yesincome, "INCOME", "体验金收益", "钱包体验金收益" + w.yesincome + "元");
        }
        return w;
    }

    GoldRecord gold(User u, int goldType, String type, double amount, String remark) {
        GoldRecord g = new GoldRecord();
        g.userId = u.id;
        g.goldType = goldType;
        g.type = type;
        g.amount = round2(amount);
        g.remark = remark;
        g.addtime = now();
        goldRecords.add(g);
        return g;
    }

    /** Points (duomi) the user earns, written to the duomi log. */
    void earn(User u, int count, String contents) {
        u.point += count;
        duomi(u, count, contents);
    }

    void duomi(User u, int count, String contents) {
        Duomi d = new Duomi();
        d.userId = u.id;
        d.dmcount = count;
        d.contents = contents;
        d.addtime = now();
        duomiLog.add(d);
    }

    RedPaper redPaper(User u, int status, String name, String username, String tenderId, double amount, long time) {
        RedPaper p = new RedPaper();
        p.userId = u.id;
        p.status = status;
        p.name = name;
        p.username = username;
        p.tender_nid = tenderId;
        p.amount = amount;
        p.addtime = time;
        redPapers.add(p);
        return p;
    }

    // ================================================================ social (SocialRoutes)
    // Videos and their comment boards: a board comment (rootId null, a reward message when duomi
    // > 0) or a reply under one. Rewards are paid in duomi (User.point) at the prices below.
    // Friends are the users linked by inviterId at sign-up. Seed: four videos, a few comments.

    public static final String[] REWARD_TYPES = {"lollipop", "applause", "brick", "flower", "lucky_star", "diamonds"};
    public static final int[] REWARD_PRICES = {1, 2, 5, 10, 50, 100};

    public final List<Video> videos = new ArrayList<>();                // oldest first; the last is current
    public final List<VideoComment> videoComments = new ArrayList<>();
    private int commentSeq = 0;

    public static class Video {
        public String id, video_title, v_addtime;   // v_addtime: seconds
    }

    public static class VideoComment {
        public String id, videoId, rootId, userId, user, avatar, message, reward_type = "", replyUser;
        public int duomi;
        public long time;
    }

    {
        long t = now();
        String[] titles = {"走进城市宝：项目实地探访", "车贷宝风控全流程", "银行存管是怎样保障资金的", "理财小课堂：复利的力量"};
        for (int i = 0; i < titles.length; i++) {
            Video v = new Video();
            v.id = "v" + (i + 1);
            v.video_title = titles[i];
            v.v_addtime = String.valueOf(t - (titles.length - 1 - i) * 7 * 86400L);
            videos.add(v);
        }
        String avatar = StubServer.BASE + "img/avatar_";
        VideoComment c = videoComment("v4", null, "s1", "小多", avatar + "s1.png", "讲得真清楚，鲜花送上！", "flower", 10, t - 7200, null);
        videoComment("v4", c.id, "s2", "小米", avatar + "s2.png", "同感，学到了", "", 0, t - 7000, c.user);
        videoComment("v4", c.id, "s3", "阿朵", avatar + "s3.png", "期待下一期", "", 0, t - 6800, c.user);
        videoComment("v4", c.id, "s1", "小多", avatar + "s1.png", "一起加油", "", 0, t - 6600, "小米");
        videoComment("v4", null, "s2", "小米", avatar + "s2.png", "主播辛苦了", "lollipop", 1, t - 3600, null);
        videoComment("v3", null, "s3", "阿朵", avatar + "s3.png", "存管讲得太好了", "diamonds", 100, t - 8 * 86400L, null);
    }

    public Video currentVideo() {
        return videos.get(videos.size() - 1);
    }

    public Video video(String id) {
        for (Video v : videos) if (v.id.equals(id)) return v;
        return null;
    }

    public VideoComment videoComment(String id) {
        for (VideoComment c : videoComments) if (c.id.equals(id)) return c;
        return null;
    }

    VideoComment videoComment(String videoId, String rootId, String userId, String user, String avatar, String message,
                              String rewardType, int duomi, long time, String replyUser) {
        VideoComment c = new VideoComment();
        c.id = "c" + (++commentSeq);
        c.videoId = videoId;
        c.rootId = rootId;
        c.userId = userId;
        c.user = user;
        c.avatar = avatar;
        c.message = message;
        c.reward_type = rewardType;
        c.duomi = duomi;
        c.time = time;
        c.replyUser = replyUser;
        videoComments.add(c);
        return c;
    }
}
