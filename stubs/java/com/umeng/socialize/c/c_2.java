// Stand-in for the UMeng social SDK's (obfuscated) SHARE_MEDIA platform enum; the app names the type
// only, no constant.
package com.umeng.socialize.c;

public enum c_2 {
}
