package com.fenberel.cooking_tam;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
