package com.ralronia.community;

public final class R {
  private R() {}

  public static final class color {
    public static int brand_on_surface = 2131034145;

    public static int brand_primary = 2131034146;

    public static int brand_secondary = 2131034147;

    public static int brand_surface = 2131034148;

    public static int brand_text = 2131034149;

    private color() {}
  }

  public static final class drawable {
    public static int logo = 2131165337;

    private drawable() {}
  }

  public static final class id {
    public static int appNameTextView = 2131230800;

    public static int brandContainer = 2131230819;

    public static int logoImageView = 2131230963;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131558400;

    public static int ic_launcher_round = 2131558401;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131689500;

    public static int update_dialog_action = 2131689639;

    public static int update_dialog_fallback = 2131689640;

    public static int update_dialog_message = 2131689641;

    public static int update_dialog_title = 2131689642;

    private string() {}
  }

  public static final class style {
    public static int Theme_LuguCommunity = 2131755559;

    private style() {}
  }
}
