#!/bin/sh
# One-time machine setup (Debian 12, amd64 or arm64): aapt v1 and the API 29 framework resources
# it links against; unzip for the AAR handling in android-resources.sh.
set -e
if command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
if [ "$(id -u)" = 0 ]; then SUDO=; else SUDO=sudo; fi
$SUDO apt-get update -q
$SUDO apt-get install -y -q aapt android-framework-res unzip
