/*
 * Stand-in for the app's server (test scope): the web pages the app opens. /page/... are the
 * site pages (plain text pages; the risk evaluation page is a form), /xw/... the bank
 * (depository) pages: GET shows a plain form, POST does the operation on the same state and
 * answers a result page. Also images, uploads (OSS-style form) and the update download.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.StubServer.esc;

class PageRoutes {

    /** Bank codes and names, as in the app's BankCardHelper table. */
    static final String[][] BANKS = {
            {"ICBK", "中国工商银行"}, {"PCBC", "中国建设银行"}, {"ABOC", "中国农业银行"}, {"BKCH", "中国银行"},
            {"COMM", "交通银行"}, {"CMBC", "招商银行"}, {"PSBC", "中国邮政储蓄银行"}, {"CIBK", "中信银行"},
            {"EVER", "中国光大银行"}, {"FJIB", "兴业银行"}, {"AGDBK", "广发银行"}, {"HXBK", "华夏银行"},
            {"MSBC", "中国民生银行"}, {"SZDB", "平安银行"}, {"SPDB", "浦发银行"}, {"BJCN", "北京银行"}};

    static final String[][] TITLES = {
            {"evaluat", "风险评测"}, {"help", "帮助中心"}, {"company", "公司介绍"}, {"team", "团队介绍"}, {"aptitude", "平台资质"},
            {"about", "关于我们"}, {"protocol", "协议"}, {"risk", "风险提示"}, {"ensure", "安全保障"}, {"insurance", "安全保障"},
            {"novice", "新手指引"}, {"calculator", "收益计算器"}, {"point", "积分商城"}, {"sign", "每日签到"},
            {"coupon", "优惠券使用规则"}, {"transfer", "债权转让说明"}, {"multi", "智选计划说明"}, {"repay", "还款方式说明"},
            {"raise", "项目详情"}, {"bank", "银行限额"}, {"request", "邀请好友"}, {"share", "邀请好友"},
            {"calender", "回款日历"}, {"rule", "规则说明"}, {"banner", "活动详情"}, {"spread", "活动详情"}, {"event", "活动详情"}};

    static final int SIGN_POINTS = 10;   // points (duomi) of a daily sign-in

    static Reply route(StubServer s, Req r) {
        String p = r.path;
        if (p.startsWith("/img/")) return Reply.bytes("image/png", image(p.substring(5)));
        if (p.equals("/download/app.apk")) {
            byte[] apk = new byte[4096];
            apk[0] = 'P';
            apk[1] = 'K';
            Reply reply = Reply.bytes("application/vnd.android.package-archive", apk);
            reply.pace = 250;   // two seconds, so the app's download progress shows
            return reply;
        }
        if (p.equals("/upload") && "POST".equals(r.method)) return upload(s, r);
        if (p.startsWith("/upload/")) {
            byte[] file = s.state().files.get(p.substring(8));
            return file == null ? null : Reply.bytes(p.endsWith(".png") ? "image/png" : "image/jpeg", file);
        }
        if (p.startsWith("/page/")) {
            String name = p.substring(6);
            if (name.contains("evaluat")) return evaluate(s, r);   // evaluating_url: risk_evaluating
            if (name.startsWith("day_sign")) return daySign(s, r);  // day_sign_url: day_sign
            if (name.equals("share") && !r.get("inviter").isEmpty()) return invitation(s, r);   // a user's share link
            String title = "页面";
            for (String[] t : TITLES) {
                if (name.toLowerCase().contains(t[0])) {
                    title = t[1];
                    break;
                }
            }
            return Reply.html(title, "<p>欢迎查看" + esc(title) + "。</p><p>本页内容由平台提供，如有疑问请联系客服热线 400-000-0000。</p>"
                    + "<p style=\"color:#999\">" + esc(name) + "</p>");
        }
        if (p.startsWith("/xw/")) return bank(s, r, p.substring(4));
        return null;
    }

    private static byte[] image(String name) {
        if (name.startsWith("banner")) return StubServer.png(name, 750, 300);
        if (name.startsWith("protocol")) return StubServer.png(name, 360, 480);
        if (name.startsWith("spread")) return StubServer.png(name, 690, 300);
        return StubServer.png(name, 120, 120);
    }

    // ---------------------------------------------------------------- risk evaluation

    private static final String[][] QUESTIONS = {
            {"q1", "您的投资经验", "无经验", "1-3年", "3年以上"},
            {"q2", "您能承受的最大亏损", "不能亏损", "10%以内", "30%以内"},
            {"q3", "您的投资期限偏好", "3个月以内", "3-12个月", "1年以上"}};

    private static Reply evaluate(StubServer s, Req r) {
        State.User u = r.user;
        if (u == null) return Reply.html("请先登录", "<p>请先登录后再进行风险评测。</p>");
        if ("GET".equals(r.method)) {
            StringBuilder b = new StringBuilder("<form method=\"post\">");
            for (String[] q : QUESTIONS) {
                b.append("<p>").append(q[1]).append("</p>");
                for (int i = 2; i < q.length; i++) {
                    b.append("<label><input type=\"radio\" name=\"").append(q[0]).append("\" value=\"").append(i - 1)
                            .append(i == 2 ? "\" checked>" : "\">").append(q[i]).append("</label><br>");
                }
            }
            return Reply.html("风险评测", b.append("<p><button type=\"submit\">提交</button></p></form>").toString());
        }
        int score = 0;
        for (String[] q : QUESTIONS) score += Math.max(1, Math.min(3, r.integer(q[0], 1)));
        int bits = score <= 4 ? 0x40 : score <= 7 ? 0x80 : 0xC0;
        u.status = (u.status & ~State.EVALUATE_MASK) | bits;
        String level = bits == 0x40 ? "保守型" : bits == 0x80 ? "稳健型" : "进取型";
        s.log("risk evaluation: " + u.phone + " " + level);
        return Reply.html("操作成功", "<p>评测完成，您的风险承受能力为：" + level + "。</p>");
    }

    // ---------------------------------------------------------------- daily sign-in

    private static Reply daySign(StubServer s, Req r) {
        State.User u = r.user;
        if (u == null) return Reply.html("请先登录", "<p>请先登录后再签到。</p>");
        if (u.signDay == State.today()) return Reply.html("每日签到", "<p>今日已签到，明天再来吧。</p>");
        if ("GET".equals(r.method)) {
            return Reply.html("每日签到", "<p>每日签到可获得" + SIGN_POINTS + "积分。</p>"
                    + "<form method=\"post\"><p><button type=\"submit\">签到</button></p></form>");
        }
        u.signDay = State.today();
        s.state().earn(u, SIGN_POINTS, "每日签到");
        s.log("day sign: " + u.phone + " +" + SIGN_POINTS + " points, " + u.point + " in all");
        return Reply.html("签到成功", "<p>签到成功，获得" + SIGN_POINTS + "积分。</p>");
    }

    // ---------------------------------------------------------------- invitation

    /** The page a user's share link opens: it names the inviter, whose number the invitee gives as referee at sign-up. */
    private static Reply invitation(StubServer s, Req r) {
        State.User inviter = s.state().user(r.get("inviter"));
        if (inviter == null) return Reply.html("邀请好友", "<p>邀请链接已失效。</p>");
        return Reply.html("邀请好友", "<p>您的好友 " + esc(inviter.nick) + "（" + State.mask(inviter.phone) + "）邀请您一起理财，注册即送新人礼包。</p>"
                + "<p>在App登录页点击“注册新账号”，验证手机号后点“填写推荐人（选填）”，填入推荐人手机号 " + inviter.phone + " 即可。</p>");
    }

    // ---------------------------------------------------------------- bank pages

    private static Reply bank(StubServer s, Req r, String op) {
        State st = s.state();
        State.User u = r.user;
        if (u == null) {
            Reply reply = Reply.html("请先登录", "<p>请先登录后再进行操作。</p>");
            reply.status = 401;
            return reply;
        }
        boolean get = "GET".equals(r.method);
        Map<String, String> f = new LinkedHashMap<>();   // field -> label ("" = hidden)
        String title, failure = null, done = null;
        switch (op) {
            case "activeUser":
                title = "开通存管账户";
                f.put("realName", "真实姓名");
                f.put("idCardNo", "身份证号");
                f.put("payPassword", "设置交易密码（6位数字）");
                if (get) break;
                if ((u.status & State.REAL_NAME) != 0) failure = "存管账户已开通";
                else failure = identity(st, u, r.get("realName"), r.get("idCardNo"));
                if (failure == null) failure = payPasswordRule(r.get("payPassword"));
                if (failure != null) break;
                u.payPassword = r.get("payPassword");
                u.status |= State.REAL_NAME | State.PAY_PASSWORD;
                done = "存管账户已开通";
                break;
            case "personalSignUpExpand": {
                title = "开通存管账户";
                String name = s.decrypt(r.get("reqNo"), r.b64("realName"));
                String idCard = s.decrypt(r.get("reqNo"), r.b64("idCardNo"));
                f.put("realName", "");
                f.put("idCardNo", "");
                f.put("reqNo", "");
                f.put("bankCardNo", "银行卡号");
                f.put("bankCode", "开户银行");
                f.put("bankPhone", "银行预留手机号");
                f.put("payPassword", "设置交易密码（6位数字）");
                if (name == null || idCard == null) {
                    failure = "请求已失效，请返回重试";
                    break;
                }
                if (get) {
                    f.put("#", "姓名：" + name.charAt(0) + "**　身份证号：" + idCard.substring(0, Math.min(4, idCard.length())) + "**********");
                    break;
                }
                failure = identity(st, u, name, idCard);
                if (failure == null) failure = card(r);
                if (failure == null) failure = payPasswordRule(r.get("payPassword"));
                if (failure != null) break;
                bindCard(u, r);
                u.payPassword = r.get("payPassword");
                u.status |= State.REAL_NAME | State.BANK_CARD | State.RISK_EVALUATED | State.PAY_PASSWORD;
                done = "存管账户已开通，银行卡已绑定";
                break;
            }
            case "personalBindBankcard":
                title = "绑定银行卡";
                f.put("bankCardNo", "银行卡号");
                f.put("bankCode", "开户银行");
                f.put("bankPhone", "银行预留手机号");
                f.put("payPassword", "交易密码");
                if (get) break;
                if ((u.status & State.REAL_NAME) == 0) failure = "请先开通存管账户";
                else if ((u.status & State.BANK_CARD) != 0) failure = "已绑定银行卡，请先解绑";
                else failure = card(r);
                if (failure == null) failure = payPassword(u, r);
                if (failure != null) break;
                bindCard(u, r);
                u.status |= State.BANK_CARD | State.RISK_EVALUATED;
                done = "银行卡绑定成功";
                break;
            case "unbindBankcard":
                title = "解绑银行卡";
                f.put("payPassword", "交易密码");
                if (get) {
                    f.put("#", u.cardNo.isEmpty() ? "尚未绑定银行卡" : "当前银行卡：" + bankName(u.bankCode) + " 尾号" + u.cardNo.substring(u.cardNo.length() - 4));
                    break;
                }
                failure = (u.status & State.BANK_CARD) == 0 ? "尚未绑定银行卡" : payPassword(u, r);
                if (failure != null) break;
                u.cardNo = "";
                u.bankCode = "";
                u.status &= ~(State.BANK_CARD | State.RISK_EVALUATED);
                done = "银行卡已解绑";
                break;
            case "changePhone":
                title = "修改银行预留手机号";
                f.put("bankPhone", "新的预留手机号");
                f.put("payPassword", "交易密码");
                if (get) break;
                failure = !r.get("bankPhone").matches("1\\d{10}") ? "手机号格式不正确" : payPassword(u, r);
                if (failure != null) break;
                u.bankPhone = r.get("bankPhone");
                done = "预留手机号已修改";
                break;
            case "resetPassword":
                title = "设置交易密码";
                f.put("payPassword", "新交易密码（6位数字）");
                if (get) break;
                failure = (u.status & State.REAL_NAME) == 0 ? "请先开通存管账户" : payPasswordRule(r.get("payPassword"));
                if (failure != null) break;
                u.payPassword = r.get("payPassword");
                u.status |= State.PAY_PASSWORD;
                done = "交易密码设置成功";
                break;
            case "allowAutoTender":
                title = "自动投标授权";
                f.put("payPassword", "交易密码");
                if (get) break;
                failure = (u.status & State.REAL_NAME) == 0 ? "请先开通存管账户" : payPassword(u, r);
                if (failure != null) break;
                u.status |= State.AUTO_TENDER | State.AUTO_TENDER_PROTOCOL;
                done = "自动投标授权成功";
                break;
            case "recharge":
                title = "充值";
                f.put("amount", "充值金额（元）");
                f.put("payPassword", "交易密码");
                if (get) {
                    f.put("#", "可用余额：" + u.availableAmount + "元");
                    break;
                }
                double amount = State.round2(r.num("amount"));
                if ((u.status & State.BANK_CARD) == 0) failure = "请先绑定银行卡";
                else if (amount <= 0 || amount > 1000000) failure = "充值金额不正确";
                else failure = payPassword(u, r);
                if (failure != null) break;
                st.changeAvailable(u, amount, "INCOME", "充值", bankName(u.bankCode) + "快捷充值" + amount + "元");
                st.record(st.recharges, u, amount, "SUCCESS");
                done = "充值成功，到账" + amount + "元";
                break;
            case "withdraw":
                title = "提现";
                f.put("amount", "提现金额（元）");
                f.put("payPassword", "交易密码");
                if (get) {
                    f.put("#", "可用余额：" + u.availableAmount + "元");
                    break;
                }
                double money = State.round2(r.num("amount"));
                if ((u.status & State.BANK_CARD) == 0) failure = "请先绑定银行卡";
                else if (money <= 0) failure = "提现金额不正确";
                else if (money > u.availableAmount) failure = "可用余额不足";
                else failure = payPassword(u, r);
                if (failure != null) break;
                st.freeze(u, money, "WITHDRAW_APPLY", "提现冻结", "提现到" + bankName(u.bankCode) + " " + money + "元");
                st.record(st.withdraws, u, money, "ACCEPT");
                done = "提现申请已受理，" + money + "元将转入您的银行卡";
                break;
            case "tender":
            case "multiTender": {
                boolean multi = "multiTender".equals(op);
                title = multi ? "加入智选计划" : "确认投标";
                f.put("amount", "");
                f.put("projectId", "");
                if (!multi) f.put("couponId", "");
                f.put("payPassword", "交易密码");
                State.Project p = st.project(r.get("projectId"));
                double value = State.round2(r.num("amount"));
                if (p == null) {
                    failure = "项目不存在";
                    break;
                }
                String cid = r.get("couponId");
                State.Coupon coupon = multi || cid.isEmpty() || "null".equals(cid) ? null : st.coupon(cid);
                double pay = State.round2(value - st.deductionOf(coupon, value));
                if (get) {
                    f.put("#", p.name + "　投资金额：" + value + "元　应付：" + pay + "元　可用余额：" + u.availableAmount + "元");
                    break;
                }
                failure = tenderCheck(st, u, p, value, multi, cid, coupon, pay);
                if (failure == null) failure = payPassword(u, r);
                if (failure != null) break;
                st.freeze(u, pay, "TENDER_APPLY", "投标冻结", p.name + " 投标" + value + "元");
                State.Tender t = st.addTender(p, u, null, value, coupon, State.now());
                if (value >= 100) st.earn(u, (int) (value / 100), "投资" + p.name);   // a point for each 100 yuan
                if ("NOVICE".equals(p.type)) u.springProjectAmount = State.round2(u.springProjectAmount + value);
                st.message(u, "PERSONAL", "投标成功", "您已成功投资 " + p.name + " " + value + "元，请留意项目募集进度。");
                done = "投标成功，投资" + value + "元（投资编号" + t.id + "）";
                break;
            }
            default:
                return null;
        }
        if (get && failure == null) return form(title, f, r);
        if (done != null) {
            s.log("bank page " + op + ": " + u.phone + " 成功 (" + done + ")");
            return Reply.html("操作成功", "<p>" + esc(done) + "</p>");
        }
        s.log("bank page " + op + ": " + u.phone + " 失败 (" + failure + ")");
        return Reply.html("操作失败", "<p>" + esc(failure) + "</p>");
    }

    private static String tenderCheck(State st, State.User u, State.Project p, double value, boolean multi,
                                       String cid, State.Coupon coupon, double pay) {
        if ((u.status & State.REAL_NAME) == 0) return "请先开通存管账户";
        if (multi != "MULTI".equals(p.type)) return "项目类型不符";
        if (!"COLLECTING".equals(p.status) || p.restAmount <= 0) return "项目已满标";
        if (value <= 0 || value > p.restAmount) return "投资金额超出剩余可投金额";
        if (value < p.minAmount && value != p.restAmount) return "投资金额不能低于起投金额" + p.minAmount + "元";
        if ("NOVICE".equals(p.type) && u.springProjectAmount + value > State.NOVICE_LIMIT) return "新手项目累计投资不能超过" + State.NOVICE_LIMIT + "元";
        if (!multi && !cid.isEmpty() && !"null".equals(cid)
                && (coupon == null || !st.couponUsable(coupon, u.id) || !st.couponFits(coupon, p, value))) return "优惠券不可用";
        if (pay > u.availableAmount) return "可用余额不足，请先充值";
        return null;
    }

    private static String identity(State st, State.User u, String name, String idCard) {
        if (name.isEmpty()) return "请输入真实姓名";
        if (!idCard.matches("\\d{17}[\\dXx]")) return "身份证号格式不正确";
        for (State.User o : st.users) if (o != u && idCard.equalsIgnoreCase(o.idCardNo)) return "该身份证号已被其他账户使用";
        u.name = name;
        u.idCardNo = idCard.toUpperCase();
        return null;
    }

    private static String card(Req r) {
        if (!r.get("bankCardNo").matches("\\d{16,19}")) return "银行卡号格式不正确";
        if (bankName(r.get("bankCode")).isEmpty()) return "请选择开户银行";
        if (!r.get("bankPhone").isEmpty() && !r.get("bankPhone").matches("1\\d{10}")) return "预留手机号格式不正确";
        return null;
    }

    private static void bindCard(State.User u, Req r) {
        u.cardNo = r.get("bankCardNo");
        u.bankCode = r.get("bankCode");
        u.bankPhone = r.get("bankPhone").isEmpty() ? u.phone : r.get("bankPhone");
    }

    private static String payPasswordRule(String pw) {
        return pw.matches("\\d{6}") ? null : "交易密码应为6位数字";
    }

    /** Checks the pay password once one is set. */
    private static String payPassword(State.User u, Req r) {
        return (u.status & State.PAY_PASSWORD) == 0 || u.payPassword.equals(r.get("payPassword")) ? null : "交易密码错误";
    }

    static String bankName(String code) {
        for (String[] b : BANKS) if (b[0].equals(code)) return b[1];
        return "";
    }

    /** A plain form posting back to this page: hidden fields keep the query values. */
    private static Reply form(String title, Map<String, String> fields, Req r) {
        StringBuilder b = new StringBuilder();
        if (fields.containsKey("#")) b.append("<p>").append(esc(fields.remove("#"))).append("</p>");
        b.append("<form method=\"post\">");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String name = e.getKey();
            if (e.getValue().isEmpty()) {
                b.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(esc(r.get(name))).append("\">");
            } else if ("bankCode".equals(name)) {
                b.append("<p>").append(e.getValue()).append("<select name=\"bankCode\">");
                for (String[] bank : BANKS) b.append("<option value=\"").append(bank[0]).append("\">").append(bank[1]).append("</option>");
                b.append("</select></p>");
            } else {
                b.append("<p>").append(e.getValue()).append("<input name=\"").append(name).append("\" value=\"")
                        .append(esc(name.contains("assword") ? "" : r.get(name))).append("\"")
                        .append(name.contains("assword") ? " type=\"password\"" : "").append("></p>");
            }
        }
        return Reply.html(title, b.append("<p><button type=\"submit\">确认</button></p></form>").toString());
    }

    // ---------------------------------------------------------------- uploads

    /** The OSS-style upload form: stores the file under key and answers {code, msg, data: url}. */
    private static Reply upload(StubServer s, Req r) {
        State st = s.state();
        // Unlike a real OSS PostObject upload, no policy or signature field is checked here: the
        // callback field only has to name a stored grant, and the key has to start with that
        // grant's folder.
        State.Grant g = st.uploadGrants.get(r.get("callback"));
        String key = r.get("key");
        byte[] file = r.files.get("file");
        if (g == null || !key.startsWith(g.dir) || file == null) {
            Reply reply = StubServer.err(403, "上传凭证无效");
            reply.status = 403;
            return reply;
        }
        st.files.put(key, file);
        String url = StubServer.BASE + "upload/" + key;
        if ("icon".equals(g.kind) && g.userId != null) st.user(g.userId).avatar = url;
        s.log("upload stored: " + key + " (" + file.length + " bytes)");
        Reply reply = StubServer.ok(url);
        // A real OSS PostObject answers 204 when success_action_status is not given and accepts
        // only 200, 201 or 204; this stub defaults to 200 and uses any number it is sent as the
        // HTTP status.
        reply.status = r.integer("success_action_status", 200);
        return reply;
    }
}
