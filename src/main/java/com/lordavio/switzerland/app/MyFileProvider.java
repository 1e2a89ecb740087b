/*
 * Subclasses the androidx FileProvider and adds no behavior of its own.
 */
package com.lordavio.switzerland.app;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
