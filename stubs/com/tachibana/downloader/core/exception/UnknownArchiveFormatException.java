// Stand-in for the download manager's exception type (the download manager is not served).
package com.tachibana.downloader.core.exception;

public class UnknownArchiveFormatException extends Exception {
}
