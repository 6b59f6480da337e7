/*
 * Stand-in for the app's server (test scope): keys, users and sessions, SMS codes, the account
 * pages, bank card, records, uploads, addresses, feedback and crash reports.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

class UserRoutes {

    static final String SMS_SIGN_UP = "type_sign_up";
    static final String SMS_CHANGE_PASSWORD = "type_change_password";
    static final String SMS_CHANGE_PHONE = "type_change_phone";
    static final String SMS_BIND_PHONE = "type_bind_phone";

    static Reply route(StubServer s, Req r, String api) {
        State st = s.state();
        String m = r.method;
        switch (api) {
            case "Key/withoutSign":
            case "Key/withinSign":
                return ok(s.newKey());
            case "User":
                if ("GET".equals(m)) return signIn(s, r);
                if ("POST".equals(m)) return signUp(s, r);
                if ("PUT".equals(m)) return updateUser(r);
                return null;
            case "User/signOut":   // may come after the app dropped its cookie: no session is fine
                if (r.session != null) st.sessions.remove(r.session);
                return ok(null);
            case "User/forgetPassword":
                return forgetPassword(st, r);
            case "Verify":
                return sendSms(s, r);
            case "Verify/check":
                return st.smsValid(r.get("phone"), r.get("type"), r.get("code")) ? ok(null) : err(3318, "验证码错误或已失效，请重新获取");
            case "crash":
                st.crashes.add(r.get("content"));
                s.log("crash report: " + firstLine(r.get("content")));
                return ok(null);
            case "AppMessage": {
                st.appMessages.add(new LinkedHashMap<>(r.params));
                s.log("app message: " + r.params);
                return ok(null);
            }
            case "feedback": {
                Map<String, String> f = new LinkedHashMap<>();
                f.put("userId", r.user == null ? "" : r.user.id);
                f.put("content", r.get("content"));
                f.put("picture", r.get("picture"));
                st.feedback.add(f);
                s.log("feedback from " + (r.user == null ? "guest" : r.user.phone) + ": " + r.get("content"));
                return ok(null);
            }
            case "Upload/idCard":
                return Reply.json(grant(st, r.user, "idCard"), 0);
        }
        if (!api.startsWith("User") && !api.startsWith("RealName") && !api.startsWith("AppPage/myPage")
                && !api.startsWith("AccountLog") && !api.startsWith("BankCard") && !api.startsWith("Recharge")
                && !api.startsWith("Withdraw") && !api.startsWith("Upload") && !api.startsWith("Address")) {
            return null;
        }
        State.User u = r.user;
        if (u == null) return StubServer.notSignedIn();
        switch (api) {
            case "User/userView":
                return ok(view(u));
            case "User/changePhone":
                return changePhone(st, r);
            case "UserChangePhone":
                return changePhoneRequest(st, r);
            case "RealName/check": {
                String cardNo = s.decrypt(r.get("reqNo"), r.b64("cardNo"));
                if (cardNo == null) return err(3307, "请求已失效，请重试");
                if (cardNo.length() != 18) return err(3310, "身份证号格式不正确");
                for (State.User o : st.users) {
                    if (o != u && cardNo.equalsIgnoreCase(o.idCardNo)) return err(3320, "该身份证号已被其他账户使用");
                }
                return ok(null);
            }
            case "AppPage/myPage": {
                double[] h = st.holdings(u);
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("total", State.round2(u.availableAmount + u.freezeAmount + h[0] + h[1]));
                a.put("availableAmount", u.availableAmount);
                a.put("income", h[2]);
                a.put("waitInterest", h[1]);
                int coupons = 0, invites = 0;
                for (State.Coupon c : st.coupons) if (st.couponUsable(c, u.id)) coupons++;
                for (State.User o : st.users) if (u.id.equals(o.inviterId)) invites++;
                a.put("couponNum", coupons);
                a.put("inviteNum", invites);
                a.put("sex", u.sex);
                a.put("point", u.point);
                a.put("sign", u.signDay == State.today() ? 1 : 0);
                return ok(a);
            }
            case "AccountLog/listByUser": {
                List<State.Ledger> list = new ArrayList<>();
                for (State.Ledger l : st.ledger) if (u.id.equals(l.userId)) list.add(l);
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "AccountLog/listFzAccountLog": {
                List<State.Frozen> list = new ArrayList<>();
                for (State.Frozen f : st.frozen) {
                    if (u.id.equals(f.userId) && (r.get("operateType").isEmpty() || r.get("operateType").equals(f.operateType))) list.add(f);
                }
                Collections.reverse(list);
                return ok(StubServer.page(list, r));
            }
            case "BankCard": {
                if ((u.status & State.BANK_CARD) == 0 || u.cardNo.isEmpty()) return err(3331, "未绑定银行卡");
                Map<String, String> card = new LinkedHashMap<>();
                card.put("cardNo", u.cardNo);
                card.put("bankCode", u.bankCode);
                return ok(card);
            }
            case "Recharge/listByUser":
                return ok(StubServer.page(own(st.recharges, u), r));
            case "Withdraw/listByUser":
                return ok(StubServer.page(own(st.withdraws, u), r));
            case "Upload/icon":
                return Reply.json(grant(st, u, "icon"), 0);
            case "Address":
                if ("GET".equals(r.method)) {
                    List<State.Address> list = new ArrayList<>();
                    for (State.Address a : st.addresses) if (u.id.equals(a.userId)) list.add(a);
                    return ok(StubServer.page(list, 1, Math.max(1, list.size())));
                }
                if ("POST".equals(r.method)) {
                    State.Address a = new State.Address();
                    a.id = st.newId();
                    a.userId = u.id;
                    st.addresses.add(a);
                    return saveAddress(st, a, r);
                }
                return null;
        }
        if (api.startsWith("Address/")) {
            String id = api.substring(8);
            State.Address a = null;
            for (State.Address x : st.addresses) if (x.id.equals(id) && u.id.equals(x.userId)) a = x;
            if (a == null) return err(3340, "地址不存在");
            if ("DELETE".equals(r.method)) {
                st.addresses.remove(a);
                return ok(null);
            }
            if ("PUT".equals(r.method)) return saveAddress(st, a, r);
        }
        return null;
    }

    /** The User JSON (login and userView). */
    static JsonObject view(State.User u) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("balance", u.availableAmount);
        return o;
    }

    private static Reply signIn(StubServer s, Req r) {
        State st = s.state();
        String phone = s.decrypt(r.get("reqNo"), r.b64("phone"));
        String password = s.decrypt(r.get("reqNo"), r.b64("password"));
        if (phone == null || password == null) return err(3307, "请求已失效，请重试");
        State.User u = st.userByPhone(phone);
        if (u == null) return err(3302, "该手机号未注册");
        if (u.errorTimes >= 5) return StubServer.env(3306, "密码错误次数过多，账户已冻结", errorTimes(5));
        if (!u.checkPassword(password)) {
            u.errorTimes++;
            return StubServer.env(3306, "密码错误", errorTimes(u.errorTimes));
        }
        u.errorTimes = 0;
        String sid = st.randomHex(16);
        st.sessions.put(sid, u.id);
        Reply reply = ok(view(u));
        reply.cookie = StubServer.COOKIE + "=" + sid + "; Path=/";
        s.log("user signed in: " + u.phone);
        return reply;
    }

    private static Map<String, Integer> errorTimes(int n) {
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("errorTimes", n);
        return m;
    }

    private static Reply signUp(StubServer s, Req r) {
        State st = s.state();
        String phone = s.decrypt(r.get("reqNo"), r.b64("phone"));
        String password = s.decrypt(r.get("reqNo"), r.b64("password"));
        if (phone == null || password == null) return err(3307, "请求已失效，请重试");
        if (!phone.matches("1\\d{10}")) return err(3310, "手机号格式不正确");
        if (password.length() < 6 || password.length() > 16) return err(3310, "密码长度应为6-16位");
        if (st.userByPhone(phone) != null) return err(3301, "该手机号已注册");
        if (!st.smsValid(phone, SMS_SIGN_UP, r.get("code"))) return err(3318, "验证码错误或已失效，请重新获取");
        String inviter = null;
        if (!r.get("refPhone").isEmpty()) {
            State.User ref = st.userByPhone(r.get("refPhone"));
            if (ref == null) return err(3305, "推荐人不存在");
            inviter = ref.id;
        }
        st.spendSms(phone, SMS_SIGN_UP);
        st.addUser(phone, password, inviter, r.get("channelSign"));
        s.log("user signed up: " + phone + (inviter == null ? "" : " (invited by " + r.get("refPhone") + ")"));
        return ok(null);
    }

    private static Reply updateUser(Req r) {
        State.User u = r.user;
        if (u == null) return StubServer.notSignedIn();
        // a field that comes empty stays as it is (ChangeNick sends sex "", ChangeSex nick "")
        if (!r.get("nick").isEmpty()) {
            if (r.get("nick").length() > 16) return err(3310, "昵称长度应为1-16个字符");
            u.nick = r.get("nick");
        }
        if (!r.get("sex").isEmpty()) u.sex = r.get("sex");
        if (r.params.containsKey("avatar")) u.avatar = r.get("avatar");   // SelectSysAvatarActivity
        return ok(view(u));
    }

    private static Reply forgetPassword(State st, Req r) {
        State.User u = st.userByPhone(r.get("phone"));
        if (u == null) return err(3302, "该手机号未注册");
        if (!st.smsValid(u.phone, SMS_CHANGE_PASSWORD, r.get("code"))) return err(3318, "验证码错误或已失效，请重新获取");
        String password = r.get("password");
        if (password.length() < 6 || password.length() > 16) return err(3310, "密码长度应为6-16位");
        st.spendSms(u.phone, SMS_CHANGE_PASSWORD);
        u.setPassword(password);
        u.errorTimes = 0;
        return ok(null);
    }

    private static Reply sendSms(StubServer s, Req r) {
        State st = s.state();
        String phone = r.get("phone");
        String type = r.get("type");
        if (!phone.matches("1\\d{10}")) return err(3310, "手机号格式不正确");
        boolean registered = st.userByPhone(phone) != null;
        if ((SMS_SIGN_UP.equals(type) || SMS_BIND_PHONE.equals(type)) && registered) return err(3301, "该手机号已注册");
        if ((SMS_CHANGE_PASSWORD.equals(type) || SMS_CHANGE_PHONE.equals(type)) && !registered) return err(3302, "该手机号未注册");
        String code = st.sendSms(phone, type);
        s.log("SMS to " + phone + ": verification code " + code + " (type " + type + ")");
        return StubServer.env(0, "验证码已发送", null);
    }

    private static Reply changePhone(State st, Req r) {
        State.User u = r.user;
        String used = r.get("usedPhone"), phone = r.get("newPhone");
        if (!u.phone.equals(used)) return err(3310, "原手机号不正确");
        if (!st.smsValid(used, SMS_CHANGE_PHONE, r.get("usedCode"))) return err(3318, "原手机号验证码错误或已失效");
        if (!phone.matches("1\\d{10}")) return err(3310, "手机号格式不正确");
        if (st.userByPhone(phone) != null) return err(3301, "该手机号已注册");
        if (!st.smsValid(phone, SMS_BIND_PHONE, r.get("newCode"))) return err(3318, "验证码错误或已失效，请重新获取");
        st.spendSms(used, SMS_CHANGE_PHONE);
        st.spendSms(phone, SMS_BIND_PHONE);
        u.phone = phone;
        return ok(null);
    }

    private static Reply changePhoneRequest(State st, Req r) {
        String phone = r.get("newPhone");
        if (r.get("url1").isEmpty() || r.get("url2").isEmpty() || r.get("url3").isEmpty()) return err(3310, "请上传完整的证件照片");
        if (st.userByPhone(phone) != null) return err(3301, "该手机号已注册");
        if (!st.smsValid(phone, SMS_BIND_PHONE, r.get("code"))) return err(3318, "验证码错误或已失效，请重新获取");
        st.spendSms(phone, SMS_BIND_PHONE);
        Map<String, String> req = new LinkedHashMap<>();
        req.put("userId", r.user.id);
        req.put("oldPhone", r.user.phone);
        req.put("newPhone", phone);
        req.put("url1", r.get("url1"));
        req.put("url2", r.get("url2"));
        req.put("url3", r.get("url3"));
        // No operator reviews the photos here: the request is approved at once, as the app
        // treats the number as changed.
        req.put("status", "APPROVED");
        st.phoneChangeRequests.add(req);
        r.user.phone = phone;
        return ok(null);
    }

    private static Reply saveAddress(State st, State.Address a, Req r) {
        a.name = r.get("name");
        a.phone = r.get("phone");
        a.address = r.get("address");
        a.addressDetail = r.get("addressDetail");
        a.isDefault = "1".equals(r.get("isDefault")) ? "1" : "0";
        if ("1".equals(a.isDefault)) {
            for (State.Address o : st.addresses) if (o != a && a.userId.equals(o.userId)) o.isDefault = "0";
        }
        return ok(null);
    }

    /** An OSS-style upload policy (IconParam) for /upload; the callback token names the grant. */
    private static Map<String, String> grant(State st, State.User u, String kind) {
        State.Grant g = new State.Grant();
        g.userId = u == null ? null : u.id;
        g.kind = kind;
        g.dir = kind + "/" + (u == null ? "guest" : u.id) + "/";
        String token = st.randomHex(12);
        st.uploadGrants.put(token, g);
        String policy = java.util.Base64.getEncoder().encodeToString(
                ("{\"expiration\":\"" + (State.now() + 3600) + "\",\"conditions\":[[\"starts-with\",\"$key\",\"" + g.dir + "\"]]}")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Map<String, String> p = new LinkedHashMap<>();
        // The access id is a fixed value in this stub. A real OSS post-policy upload sends the
        // AccessKey ID whose secret signed the policy, and OSS rejects a form whose id and
        // signature do not match that key.
        p.put("accessid", "stub-access-id");
        p.put("policy", policy);
        p.put("signature", State.hash(policy + token).substring(0, 28));
        p.put("dir", g.dir);
        p.put("filename", st.randomHex(8) + ".jpg");
        p.put("host", StubServer.BASE + "upload");
        p.put("callback", token);
        return p;
    }

    private static List<State.Record> own(List<State.Record> all, State.User u) {
        List<State.Record> list = new ArrayList<>();
        for (State.Record x : all) if (u.id.equals(x.userId)) list.add(x);
        Collections.reverse(list);
        return list;
    }

    private static String firstLine(String s) {
        int i = s.indexOf('\n');
        return i < 0 ? s : s.substring(0, i);
    }
}
