/*
 * Empty subclass of FileProvider that gives the provider its own class name.
 */
package com.example.whole.seller.utils;

import androidx.core.content.FileProvider;

public class MAGFileProvider extends FileProvider {
}
