package com.solnevik.analytics.thinkingdata;

public final class R {
  private R() {}
}
