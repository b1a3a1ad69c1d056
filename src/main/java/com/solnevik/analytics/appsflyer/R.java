package com.solnevik.analytics.appsflyer;

public final class R {
  private R() {}
}
