package com.solnevik.analytics.facebook;

public final class R {
  private R() {}
}
