package com.solnevik.analytics.google;

public final class R {
  private R() {}
}
