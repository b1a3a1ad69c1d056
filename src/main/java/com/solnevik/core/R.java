package com.solnevik.core;

public final class R {
  private R() {}

  public static final class color {
    public static int alphaBlack = 2131099682;

    private color() {}
  }

  public static final class drawable {
    public static int bg_loading = 2131230847;

    public static int common_toast_bg = 2131230902;

    private drawable() {}
  }

  public static final class id {
    public static int layout_loading = 2131296630;

    public static int state_bar_back = 2131296920;

    public static int tv_loading = 2131297054;

    private id() {}
  }

  public static final class layout {
    public static int common_toast_ui = 2131492932;

    public static int dialog_processing = 2131492956;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_loading = 2131623969;

    private mipmap() {}
  }
}
