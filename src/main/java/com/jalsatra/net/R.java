package com.jalsatra.net;

public final class R {
  private R() {
  }
}
