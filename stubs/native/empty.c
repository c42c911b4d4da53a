/* Stand-in for the native video libraries that IpCameraApplication loads (FFmpeg's avutil,
 * swresample, avcodec, avformat, swscale and the app's muxing, videoffmpeg and h264decoder).
 * The build compiles this empty file into lib<name>.so for each name, so that loadLibrary
 * succeeds; no code here calls into them. */
