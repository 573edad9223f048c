/*
 * An empty FileProvider subclass that inherits all file-sharing behaviour unchanged.
 */
package com.taldazo.jyg.livestreaming.utils;

import androidx.core.content.FileProvider;

public class DownloadProvider extends FileProvider {
}
