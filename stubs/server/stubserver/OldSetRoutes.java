/*
 * Stand-in for the app's server (test scope): the old set's services: the experience gold wallet
 * and its piano game, gold records, duomi (points), red envelopes, "current" holdings, capital to
 * be received, funds records by money type, the pay password, help entries and the old coupon list.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.State.round2;
import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

class OldSetRoutes {

    /** As the app's constant.CouponSourceNames.SOURCE_NAMES (a coupon's sourceType indexes it). */
    static final List<String> COUPON_SOURCES = java.util.Arrays.asList("系统发放", "注册奖励", "投资奖励", "活动奖励", "邀请奖励");

    /** Ledger titles of the money types 0..5 (MoneyType/list); 3 (回款) comes from the repayments, 6 is all. */
    static final String[] MONEY_TYPE_TITLES = {"充值", "提现冻结", "投标冻结", null, "现金券", "体验金收益"};

    static Reply route(StubServer s, Req r, String api) {
        State st = s.state();
        if (api.equals("Help/list")) {
            List<State.Help> list = new ArrayList<>();
            for (State.Help h : st.helps) if (h.type != 0 && h.type == r.integer("helpType", 0)) list.add(h);
            return ok(StubServer.page(list, 1, Math.max(1, list.size())));
        }
        if (api.equals("Help/rule")) {
            for (State.Help h : st.helps) if (h.type == 0 && h.id == r.integer("id", 0)) return ok(h);
            return err(3340, "规则不存在");
        }
        if (!api.equals("Wallet") && !api.equals("Wallet/transfer") && !api.equals("GoldRecord/list") && !api.equals("musicgame/handle_correct")
                && !api.startsWith("Duomi/") && !api.equals("PayPassword") && !api.equals("WillCapital/list") && !api.equals("MoneyType/list")
                && !api.equals("RedPaper/list") && !api.equals("Current/list") && !api.equals("Coupon/listBySource")) {
            return null;
        }
        State.User u = r.user;
        if (u == null) return StubServer.notSignedIn();
        State.Wallet w = st.wallet(u);
        switch (api) {
            case "Wallet":
                return ok(view(w));
            case "Wallet/transfer": {
                double amount = round2(r.num("amount"));
                if (amount <= 0) return err(3310, "请输入转入金额");
                if (amount > w.kexpgold) return err(3360, "可用体验金不足");
                w.kexpgold = round2(w.kexpgold - amount);
                w.zexpgold = round2(w.zexpgold + amount);
                st.gold(u, 0, "3", amount, "转入钱包");
                st.gold(u, 7, "3", amount, "转入钱包");
                s.log("wallet: " + u.phone + " moved " + amount + " experience gold in");
                return ok(view(w));
            }
            case "GoldRecord/list": {
                List<State.GoldRecord> list = new ArrayList<>();
                for (State.GoldRecord g : st.goldRecords) if (u.id.equals(g.userId) && g.goldType == r.integer("goldType", 0)) list.add(g);
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "musicgame/handle_correct": {
                // one game a day; days played in a row are counted
                if (w.lastPlayDay == State.today()) return err(3361, "今天已经玩过了，明天再来吧");
                int correct = Math.max(0, Math.min(3, r.integer("correct_num", 0)));
                w.continuous_days = w.lastPlayDay == State.today() - 1 ? w.continuous_days + 1 : 1;
                w.lastPlayDay = State.today();
                double reward = correct * State.PIANO_REWARD;
                if (reward > 0) {
                    w.kexpgold = round2(w.kexpgold + reward);
                    w.gotexpgold = round2(w.gotexpgold + reward);
                    st.gold(u, 0, "11", reward, "钢琴游戏奖励");
                }
                s.log("piano game: " + u.phone + " " + correct + " right, +" + reward);
                Map<String, String> m = new LinkedHashMap<>();
                m.put("correct_num", String.valueOf(correct));
                m.put("reward", String.valueOf(reward));
                return ok(m);
            }
            case "Duomi/list": {
                List<State.Duomi> list = new ArrayList<>();
                for (State.Duomi d : st.duomiLog) if (u.id.equals(d.userId)) list.add(d);
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "Duomi/exchange": {
                // one duomi gives one yuan of experience gold
                int count = (int) r.num("money");
                if (count < 1) return err(3310, "兑换数量不能小于1");
                if (count > u.point) return err(3370, "可用积分不足");
                u.point -= count;
                st.duomi(u, -count, "兑换体验金");
                w.kexpgold = round2(w.kexpgold + count);
                w.gotexpgold = round2(w.gotexpgold + count);
                st.gold(u, 0, "9", count, "积分兑换");
                s.log("duomi: " + u.phone + " exchanged " + count + ", " + u.point + " left");
                return ok((double) u.point);
            }
            case "PayPassword":
                if (!r.get("payPassword").matches("\\d{6}")) return err(3310, "交易密码为6位数字");
                u.payPassword = r.get("payPassword");
                u.status |= State.PAY_PASSWORD;
                return ok(null);
            case "WillCapital/list": {
                List<State.Recover> waiting = new ArrayList<>();
                for (State.Recover x : st.recovers) {
                    if (u.id.equals(x.userId) && "WAIT".equals(x.status) && x.capital > 0 && st.project(x.projectId).lendTime > 0) waiting.add(x);
                }
                Collections.sort(waiting, (a, b) -> Long.compare(a.repayTime, b.repayTime));
                List<Map<String, Object>> list = new ArrayList<>();
                for (State.Recover x : waiting) list.add(row("name", st.project(x.projectId).name, x.capital, x.repayTime));
                return ok(StubServer.page(list, r));
            }
            case "MoneyType/list":
                return moneyTypes(st, r, u);
            case "RedPaper/list": {
                List<State.RedPaper> list = new ArrayList<>();
                for (State.RedPaper p : st.redPapers) {
                    if (!u.id.equals(p.userId) || p.status != r.integer("status", 1)) continue;
                    if (p.status == 1) p.redpackage_status = p.addtime + State.RED_PAPER_DAYS * 86400L > State.now() ? "1" : "0";
                    list.add(p);
                }
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "Current/list":
                return currents(st, r, u);
            case "Coupon/listBySource":
                return coupons(st, r, u);
        }
        return null;
    }

    private static State.Wallet view(State.Wallet w) {
        w.total = round2(w.kexpgold + w.zexpgold);
        return w;
    }

    /** A {name or type_name, money, addtime} row. */
    private static Map<String, Object> row(String nameKey, String name, double money, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(nameKey, name);
        m.put("money", round2(money));
        m.put("addtime", time);
        return m;
    }

    /** Funds records of one money type, newest first, with the type's sum. */
    private static Reply moneyTypes(State st, Req r, State.User u) {
        int type = r.integer("type", 6);
        if (type < 0 || type > 6) return err(3310, "资金类型不正确");
        List<Map<String, Object>> list = new ArrayList<>();
        double sum = 0;
        if (type == 3) {
            for (State.Recover x : st.recovers) {
                if (!u.id.equals(x.userId) || !"SUCCESS".equals(x.status) || st.project(x.projectId).lendTime == 0) continue;
                list.add(row("type_name", "回款", x.capital + x.interest, x.repayTime));
                sum += x.capital + x.interest;
            }
            Collections.sort(list, (a, b) -> Long.compare((Long) b.get("addtime"), (Long) a.get("addtime")));
        } else {
            for (int i = st.ledger.size() - 1; i >= 0; i--) {
                State.Ledger l = st.ledger.get(i);
                if (!u.id.equals(l.userId) || (type != 6 && !MONEY_TYPE_TITLES[type].equals(l.title))) continue;
                list.add(row("type_name", l.title, l.money, l.createTime));
                sum += l.money;
            }
        }
        Map<String, Object> page = StubServer.page(list, r);
        page.put("sum", String.format("%.2f", sum));
        return ok(page);
    }

    /** The user's tenders as "current" holdings: type 0 still held, 1 repaid or transferred. */
    private static Reply currents(State st, Req r, State.User u) {
        boolean finished = r.integer("type", 0) == 1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Tender t : st.tenders) {
            if (!u.id.equals(t.userId)) continue;
            State.Project p = st.project(t.projectId);
            if (finished != ("FINISH".equals(p.status) || "TRANSFERRED".equals(t.tenderStatus))) continue;
            double received = 0, all = 0;
            for (State.Recover x : st.recoversOf(t)) {
                all += x.capital + x.interest;
                if ("SUCCESS".equals(x.status)) received += x.interest;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("name", p.name);
            m.put("account", String.valueOf(t.amount));
            m.put("borrow_start_time", String.valueOf(p.lendTime > 0 ? p.lendTime : t.createTime));
            m.put("repay_last_time", String.valueOf(p.finishTime));
            m.put("current_time", String.valueOf(State.now()));
            m.put("reverify_status", "REPAYING".equals(p.status) ? "3" : "1");
            m.put("sum_recover_interest", String.valueOf(round2(received)));
            m.put("recover_account_all", String.valueOf(round2(all)));
            m.put("url", StubServer.BASE + "page/raise" + p.id);
            list.add(m);
        }
        Collections.reverse(list);
        return ok(StubServer.page(list, r));
    }

    /** type 0 代金券 (DEDUCTION, "ticket"), 1 加息券 (RATE, "rates"); browseOnly lists used and expired ones too. */
    private static Reply coupons(State st, Req r, State.User u) {
        String type = r.integer("type", 0) == 1 ? "RATE" : "DEDUCTION";
        boolean browseOnly = Boolean.parseBoolean(r.get("browseOnly"));
        State.Project p = st.project(r.get("projectId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Coupon c : st.coupons) {
            if (!u.id.equals(c.userId) || !type.equals(c.type)) continue;
            if (!browseOnly && !st.couponUsable(c, u.id)) continue;
            if (p != null && State.months(p) < c.minPeriod) continue;
            String usedIn = "";
            for (State.Tender t : st.tenders) if (c.id.equals(t.couponId)) usedIn = st.project(t.projectId).name;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("type", c.type);
            m.put("couponType", "RATE".equals(c.type) ? "rates" : "ticket");
            m.put("amount", c.worth);
            m.put("minPeriod", c.minPeriod);
            m.put("minInvestAmount", c.minInvestment);
            m.put("sourceType", String.valueOf(Math.max(0, COUPON_SOURCES.indexOf(c.origin))));
            m.put("addTime", String.valueOf(c.grantTime));
            m.put("deadTime", String.valueOf(c.expireTime));
            m.put("useStatus", "USED".equals(c.status) ? "1" : "0");
            m.put("lifeStatus", c.expireTime <= State.now() ? "1" : "0");
            m.put("borrowTitle", usedIn);
            list.add(m);
        }
        return ok(StubServer.page(list, r));
    }
}
