package com.solnevik.analytics;

public final class R {
  private R() {}
}
