package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

// Stands in for Glide's builder settings (under an R8 name): a holds the experiment flags by class.
public class g {
    public final Map<Class<?>, Object> a = new HashMap<>();
}
