package com.ixterel.idrinksoda;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
