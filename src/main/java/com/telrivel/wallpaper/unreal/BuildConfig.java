package com.telrivel.wallpaper.unreal;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
