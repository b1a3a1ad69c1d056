package com.jalsatra.wheelview;

public final class R {
  private R() {
  }
}
