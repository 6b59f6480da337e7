/*
 * Stand-in for the app's server (test scope): projects, tenders and repayment schedules, the
 * interest calculator, debt transfers, coupons and the asset summary.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.State.round2;
import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

class ProjectRoutes {

    static final List<String> STATUS_ORDER = java.util.Arrays.asList("COLLECTING", "REVIEW", "FULL", "REPAYING", "FINISH");
    static final double TRANSFER_FEE_RATE = 0.005;

    static Reply route(StubServer s, Req r, String api) {
        State st = s.state();
        switch (api) {
            case "Project/list":
                return ok(StubServer.page(list(st, r), r));
            case "ProjectRepay/listByProjectId": {
                State.Project p = st.project(r.get("projectId"));
                if (p == null) return err(3340, "项目不存在");
                List<Map<String, Object>> plans = new ArrayList<>();
                long start = p.lendTime > 0 ? p.lendTime : State.now();
                for (double[] row : State.schedule(p.amount, p.annualInterestRate + p.extraInterest, p.period, p.periodType, p.repayWay, start)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("repayAmount", round2(row[0] + row[1]));
                    m.put("repayTime", (long) row[2]);
                    plans.add(m);
                }
                return ok(StubServer.page(plans, 1, Math.max(1, plans.size())));
            }
            case "ProjectTender/listByProjectId": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (State.Tender t : st.tenders) {
                    if (!t.projectId.equals(r.get("projectId"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("amount", t.amount);
                    m.put("createTime", t.createTime);
                    m.put("phone", t.phone);
                    m.put("username", State.mask(t.phone));
                    m.put("content", "投资" + t.amount + "元");
                    list.add(m);
                }
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "CommonPage/calculateInvestDetail":
                return benefit(st, r);
        }
        if (api.startsWith("Project/details/")) {
            State.Project p = st.project(api.substring(16));
            return p == null ? err(3340, "项目不存在") : ok(p);
        }
        if (api.startsWith("Project/protocolInfo/")) {
            String id = api.substring(21);
            Map<String, Object> m = new LinkedHashMap<>();
            List<String> img = new ArrayList<>();
            for (int i = 1; i <= 3; i++) img.add(StubServer.BASE + "img/protocol-" + id + "-" + i + ".png");
            m.put("img", img);
            return ok(m);
        }
        if (!api.startsWith("ProjectTender/") && !api.startsWith("ProjectRecover/") && !api.startsWith("ProjectDebt/")
                && !api.startsWith("Coupon/") && !api.equals("AppPage/myAmount")) {
            return null;
        }
        State.User u = r.user;
        if (u == null) return StubServer.notSignedIn();
        switch (api) {
            case "AppPage/myAmount": {
                double[] h = st.holdings(u);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("totalAmount", round2(u.availableAmount + u.freezeAmount + h[0] + h[1]));
                m.put("availableAmount", u.availableAmount);
                m.put("freezeAmount", u.freezeAmount);
                m.put("amountWait", h[0]);
                m.put("interestWait", h[1]);
                return ok(m);
            }
            case "ProjectTender/listTenderByUser": {
                List<Map<String, Object>> list = new ArrayList<>();
                String status = r.get("status"), type = r.get("type");
                for (State.Tender t : st.tenders) {
                    if (!u.id.equals(t.userId)) continue;
                    State.Project p = st.project(t.projectId);
                    if (!statusMatches(status, p, t) || !typeMatches(type, p)) continue;
                    list.add(investRecord(st, t, p));
                }
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "ProjectRecover/listByUser": {
                State.Tender t = st.tender(r.get("tenderId"));
                if (t == null || !u.id.equals(t.userId)) return err(3340, "投资记录不存在");
                return ok(plan(st, t));
            }
            case "ProjectRecover/listRecordRecoverVOByUser": {
                List<Map<String, Object>> list = new ArrayList<>();
                String type = r.get("type");
                for (State.Recover x : st.recovers) {
                    if (!u.id.equals(x.userId) || st.project(x.projectId).lendTime == 0) continue;
                    double amount;
                    if ("WAIT_INTEREST".equals(type) && "WAIT".equals(x.status)) amount = x.interest;
                    else if ("WAIT_CAPITAL".equals(type) && "WAIT".equals(x.status)) amount = x.capital;
                    else if ("ARRIVE_INTEREST".equals(type) && "SUCCESS".equals(x.status)) amount = x.interest;
                    else continue;
                    if (amount <= 0) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("amount", amount);
                    m.put("projectName", st.project(x.projectId).name);
                    m.put("repayTime", x.repayTime);
                    list.add(m);
                }
                return ok(StubServer.page(list, r.integer("currentPage", 1), r.integer("pageSize", 10)));
            }
            case "ProjectTender/listAvailableTransferByUser": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (State.Tender t : st.tenders) {
                    State.Project p = st.project(t.projectId);
                    if (u.id.equals(t.userId) && "REPAYING".equals(p.status) && !"MULTI".equals(p.type)) list.add(transfer(st, t, p));
                }
                Collections.reverse(list);
                Map<String, Object> page = StubServer.page(list, r);
                int today = 0;
                long dayStart = State.now() - State.now() % 86400;
                for (State.Tender t : st.tenders) if (u.id.equals(t.userId) && t.transferTime >= dayStart) today++;
                page.put("transferNum", today);
                return ok(page);
            }
            case "ProjectTender/listTransferByUser": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (State.Tender t : st.tenders) {
                    if (u.id.equals(t.userId) && t.tenderStatus.equals(r.get("status"))) list.add(transfer(st, t, st.project(t.projectId)));
                }
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "ProjectTender/detailsTransfer": {
                State.Tender t = st.tender(r.get("tenderId"));
                if (t == null || !u.id.equals(t.userId)) return err(3340, "投资记录不存在");
                return ok(transferApply(st, t, r.num("amount")));
            }
            case "ProjectDebt/apply":
                return applyDebt(s, r);
            case "Coupon/totalCoupon": {
                int rate = 0, withdraw = 0;
                double cash = 0, deduction = 0;
                for (State.Coupon c : st.coupons) {
                    if (!st.couponUsable(c, u.id)) continue;
                    if ("RATE".equals(c.type)) rate++;
                    if ("WITHDRAW".equals(c.type)) withdraw++;
                    if ("CASH".equals(c.type)) cash += c.worth;
                    if ("DEDUCTION".equals(c.type)) deduction += c.worth;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("rateCount", rate);
                m.put("withdrawCount", withdraw);
                m.put("cashSum", round2(cash));
                m.put("deductionSum", round2(deduction));
                return ok(m);
            }
            case "Coupon/listByUser":
            case "Coupon/listWithdrawByUser": {
                boolean withdrawList = api.endsWith("listWithdrawByUser");
                State.Project p = st.project(r.get("projectId"));
                double amount = r.num("amount");
                List<State.Coupon> list = new ArrayList<>();
                for (State.Coupon c : st.coupons) {
                    if (!st.couponUsable(c, u.id)) continue;
                    if (!r.get("type").isEmpty() && !r.get("type").equals(c.type)) continue;
                    if (withdrawList && (!"WITHDRAW".equals(c.type) || (amount > 0 && amount < c.minInvestment))) continue;
                    if (!withdrawList && p != null && amount > 0 && !st.couponFits(c, p, amount)) continue;
                    list.add(c);
                }
                return ok(StubServer.page(list, r));
            }
        }
        if (api.startsWith("Coupon/receiveCash/")) {
            State.Coupon c = st.coupon(api.substring(19));
            if (c == null || !st.couponUsable(c, u.id) || !"CASH".equals(c.type)) return err(3350, "该优惠券不可用");
            c.status = "USED";
            st.changeAvailable(u, c.worth, "INCOME", "现金券", "使用现金券" + c.worth + "元");
            s.log("cash coupon used: " + u.phone + " +" + c.worth);
            return ok(null);
        }
        return null;
    }

    private static List<State.Project> list(State st, Req r) {
        List<String> filter = new ArrayList<>();
        for (String x : r.get("projectType").split(",")) if (!x.trim().isEmpty()) filter.add(x.trim());
        List<State.Project> list = new ArrayList<>();
        for (State.Project p : st.projects) {
            boolean byStatus = false, byType = false, statusOk = false, typeOk = false;
            for (String f : filter) {
                if (STATUS_ORDER.contains(f)) {
                    byStatus = true;
                    statusOk |= f.equals(p.status);
                } else {
                    byType = true;
                    typeOk |= f.equals(p.type);
                }
            }
            if ((!byStatus || statusOk) && (!byType || typeOk)) list.add(p);
        }
        String sort = r.get("projectSort");
        final boolean desc = "DESC".equals(r.get("sortWay"));
        Comparator<State.Project> c;
        if ("PERIOD".equals(sort)) {
            c = Comparator.comparingDouble(State::months);
        } else if ("RATE".equals(sort)) {
            c = Comparator.comparingDouble(p -> p.annualInterestRate + p.extraInterest);
        } else {
            c = Comparator.comparingInt(p -> STATUS_ORDER.indexOf(p.status));
            c = c.thenComparing(Comparator.comparingLong((State.Project p) -> p.collectTime).reversed());
            Collections.sort(list, c);
            return list;
        }
        Collections.sort(list, desc ? c.reversed() : c);
        return list;
    }

    private static boolean statusMatches(String status, State.Project p, State.Tender t) {
        switch (status) {
            case "":
            case "ALL":
                return true;
            case "COLLECTING":
                return "COLLECTING".equals(p.status) || "FULL".equals(p.status) || "REVIEW".equals(p.status);
            case "REPAYING":
            case "FINISH":
            case "FULL":
            case "REVIEW":
                return status.equals(p.status);
            default:
                return status.equals(t.tenderStatus);
        }
    }

    private static boolean typeMatches(String type, State.Project p) {
        switch (type) {
            case "":
                return true;
            case "ZZB":
                return "TRANSFER".equals(p.type);
            case "DX":
                return "MULTI".equals(p.type);
            default:
                return type.equals(p.loanType) && !"TRANSFER".equals(p.type) && !"MULTI".equals(p.type);
        }
    }

    /** InvestRecord JSON of a tender. */
    private static Map<String, Object> investRecord(State st, State.Tender t, State.Project p) {
        double wait = 0;
        for (State.Recover x : st.recoversOf(t)) if ("WAIT".equals(x.status)) wait += x.capital + x.interest;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("projectId", p.id);
        m.put("name", p.name);
        m.put("amount", t.amount);
        m.put("wait", round2(wait));
        m.put("annualInterestRate", p.annualInterestRate);
        m.put("couponAnnualInterestRate", t.couponRate);
        m.put("extraAnnualInterestRate", p.extraInterest);
        m.put("repayTime", p.lendTime);
        m.put("finishTime", p.finishTime);
        m.put("repayWay", p.repayWay);
        m.put("status", p.status);
        m.put("tenderStatus", t.tenderStatus);
        m.put("type", p.type);
        m.put("createTime", t.createTime);
        return m;
    }

    /** Transfer JSON of a tender. */
    private static Map<String, Object> transfer(State st, State.Tender t, State.Project p) {
        double capital = 0;
        for (State.Recover x : st.recoversOf(t)) if ("WAIT".equals(x.status)) capital += x.capital;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", p.name);
        m.put("amount", t.amount);
        m.put("amountWait", round2(capital));
        m.put("repayTime", p.lendTime);
        m.put("finishTime", p.finishTime);
        m.put("status", t.tenderStatus);
        return m;
    }

    /** ReceivedPaymentsPlan JSON of a tender. */
    private static Map<String, Object> plan(State st, State.Tender t) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double total = 0, interest = 0, rest = t.amount;
        for (State.Recover x : st.recoversOf(t)) {
            rest = round2(rest - x.capital);
            total += x.capital + x.interest;
            interest += x.interest;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("repayTime", x.repayTime);
            m.put("period", x.period);
            m.put("capital", x.capital);
            m.put("interest", x.interest);
            m.put("surplusAmount", Math.max(0, rest));
            m.put("status", x.status);
            rows.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentMonthAmount", round2(total));
        m.put("totalInterest", round2(interest));
        m.put("advanceCompensation", 0);
        m.put("prepayPeriod", 0);
        m.put("dataList", rows);
        return m;
    }

    /** TransferApply JSON: price range, fee and the buyer's rate for selling a tender at price. */
    static Map<String, Object> transferApply(State st, State.Tender t, double price) {
        State.Project p = st.project(t.projectId);
        double capital = 0, interest = 0;
        long next = 0, last = 0;
        for (State.Recover x : st.recoversOf(t)) {
            if (!"WAIT".equals(x.status)) continue;
            capital += x.capital;
            interest += x.interest;
            if (next == 0 || x.repayTime < next) next = x.repayTime;
            last = Math.max(last, x.repayTime);
        }
        double max = round2(capital), min = round2(capital * 0.95);
        if (price <= 0 || price > max) price = max;
        if (price < min) price = min;
        int days = (int) Math.max(0, (last - State.now()) / 86400);
        double fee = round2(price * TRANSFER_FEE_RATE);
        double rate = State.tenderRate(p, t);
        double transferRate = days > 0 && price > 0 ? round2((capital + interest - price) / price / (days / 365.0) * 100) : rate;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("maxAmount", max);
        m.put("minAmount", min);
        m.put("transferRate", transferRate);
        m.put("catchAmount", round2(price - fee));
        m.put("originRate", rate);
        m.put("fee", fee);
        m.put("period", days);
        m.put("repayTime", next);
        return m;
    }

    /** Puts a tender up for transfer: a new TRANSFER project other investors can buy. */
    private static Reply applyDebt(StubServer s, Req r) {
        State st = s.state();
        State.User u = r.user;
        State.Tender t = st.tender(r.get("tenderId"));
        if (t == null || !u.id.equals(t.userId)) return err(3340, "投资记录不存在");
        State.Project p = st.project(t.projectId);
        if (!"REPAYING".equals(p.status) || !"SUCCESS".equals(t.tenderStatus)) return err(3341, "该投资当前不可转让");
        Map<String, Object> terms = transferApply(st, t, r.num("amount"));
        double price = r.num("amount");
        if (price < (Double) terms.get("minAmount") || price > (Double) terms.get("maxAmount")) return err(3342, "转让价格超出范围");
        terms = transferApply(st, t, price);
        State.Project d = new State.Project();
        d.id = st.newId();
        d.name = "转让-" + p.name;
        d.type = "TRANSFER";
        d.projectType = "TRANSFER";
        d.loanType = "ZZB";
        d.status = "COLLECTING";
        d.annualInterestRate = (Double) terms.get("transferRate");
        d.originInterestRate = (Double) terms.get("originRate");
        d.period = (Integer) terms.get("period");
        d.periodType = "DAY";
        d.repayWay = p.repayWay;
        d.amount = price;
        d.restAmount = price;
        d.minAmount = Math.min(100, price);
        d.collectTime = State.now();
        d.collectEnd = d.collectTime + 3 * 86400L;
        d.miscarryCountdown = d.collectEnd - d.collectTime;
        d.finishTime = p.finishTime;
        d.originTenderId = t.id;
        st.projects.add(d);
        st.refresh(d);
        t.tenderStatus = "TRANSFERRING";
        t.transferProjectId = d.id;
        t.transferTime = State.now();
        s.log("transfer applied: " + u.phone + " tender " + t.id + " price " + price + " -> project " + d.id);
        return ok(null);
    }

    /** Benefit JSON: interest of amount in a project, with the coupon given and the usable ones. */
    private static Reply benefit(State st, Req r) {
        State.Project p = st.project(r.get("projectId"));
        if (p == null) return err(3340, "项目不存在");
        double amount = r.num("amount");
        if (!"COLLECTING".equals(p.status) || p.restAmount <= 0 || amount > p.restAmount) return err(3303, "项目已满标或剩余可投金额不足");
        State.Coupon coupon = st.coupon(r.get("couponId"));
        List<State.Coupon> usable = new ArrayList<>();
        if (r.user != null) {
            for (State.Coupon c : st.coupons) if (st.couponUsable(c, r.user.id) && st.couponFits(c, p, amount)) usable.add(c);
        }
        if (coupon != null && !usable.contains(coupon)) coupon = null;
        double basic = interest(p, amount, p.annualInterestRate);
        double extra = interest(p, amount, p.annualInterestRate + p.extraInterest) - basic;
        double couponRate = coupon != null && "RATE".equals(coupon.type) ? coupon.worth : 0;
        double couponInterest = couponRate > 0 ? interest(p, amount, p.annualInterestRate + p.extraInterest + couponRate)
                - basic - extra : 0;
        double earn = st.deductionOf(coupon, amount);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("basicInterest", round2(basic));
        m.put("extraInterest", round2(extra));
        m.put("couponInterest", round2(couponInterest));
        m.put("couponEarn", earn);
        m.put("totalInterest", round2(basic + extra + couponInterest + earn));
        m.put("couponVO", coupon);
        m.put("couponVOList", usable);
        return ok(m);
    }

    static double interest(State.Project p, double amount, double rate) {
        double sum = 0;
        if (amount <= 0) return 0;
        for (double[] row : State.schedule(amount, rate, p.period, p.periodType, p.repayWay, State.now())) sum += row[1];
        return sum;
    }
}
