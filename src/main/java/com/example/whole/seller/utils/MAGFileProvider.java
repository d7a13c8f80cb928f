package com.example.whole.seller.utils;

import android.support.v4.content.FileProvider;

public class MAGFileProvider extends FileProvider {
}
