package com.ixmebex.duoduolicai.bean;

/**
 * The answer of Version: a page of VersionInfo, newest first.
 */
public class VersionInfoList extends BaseList<VersionInfo> {
}
