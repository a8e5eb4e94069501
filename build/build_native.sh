#!/bin/sh
# Builds the JVM stand-ins for the app's native libraries into <target>/native, the folder the tests
# get as java.library.path:
#   libsources.so      stubs/native/*.c (gcc, the JDK's jni.h, OpenSSL from Debian's libssl-dev)
#   libcrypto.so, libssl.so   links to the machine's OpenSSL (System.loadLibrary("crypto"/"ssl"))
#   libopencv_java3.so OpenCV's Linux native from the org.openpnp:opencv jar, for this CPU
# Usage: build_native.sh <project dir> <target dir> [java home] [opencv jar]
set -eu

BASEDIR=${1:?project dir}
TARGET=${2:?target dir}
JDK=${3:-${JAVA_HOME:-}}
OPENCV_JAR=${4:-$HOME/.m2/repository/org/openpnp/opencv/4.9.0-0/opencv-4.9.0-0.jar}
OUT="$TARGET/native"
mkdir -p "$OUT"

# jni.h: the given home, or the JDK that owns javac (Maven's java.home may be the JDK itself)
find_jdk() {
    for d in "$@"; do
        [ -n "$d" ] && [ -f "$d/include/jni.h" ] && { echo "$d"; return 0; }
        [ -n "$d" ] && [ -f "$d/../include/jni.h" ] && { (cd "$d/.." && pwd); return 0; }
    done
    if command -v javac >/dev/null 2>&1; then
        d=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
        [ -f "$d/include/jni.h" ] && { echo "$d"; return 0; }
    fi
    return 1
}
JDK=$(find_jdk "$JDK") || { echo "build_native.sh: no JDK with include/jni.h found" >&2; exit 1; }

# OpenSSL: the development links libssl.so/libcrypto.so of libssl-dev, wherever the toolchain has them
lib_path() {
    p=$(gcc -print-file-name="$1")
    if [ "$p" = "$1" ] || [ ! -e "$p" ]; then
        p="/usr/lib/$(gcc -dumpmachine)/$1"
    fi
    [ -e "$p" ] || { echo "build_native.sh: $1 not found (install libssl-dev)" >&2; exit 1; }
    readlink -f "$p"
}
SSL_SO=$(lib_path libssl.so)
CRYPTO_SO=$(lib_path libcrypto.so)
ln -sf "$CRYPTO_SO" "$OUT/libcrypto.so"
ln -sf "$SSL_SO" "$OUT/libssl.so"

# libsources.so, rebuilt when a source is newer
SRCS=$(ls "$BASEDIR"/stubs/native/*.c)
LIB="$OUT/libsources.so"
rebuild=1
if [ -f "$LIB" ]; then
    rebuild=0
    for s in $SRCS; do
        [ "$s" -nt "$LIB" ] && rebuild=1
    done
fi
if [ "$rebuild" = 1 ]; then
    # shellcheck disable=SC2086
    gcc -shared -fPIC -O2 -Wall -I"$JDK/include" -I"$JDK/include/linux" -o "$LIB" $SRCS -lssl -lcrypto
fi

# OpenCV's Java native for this CPU, under the name the app loads
case "$(uname -m)" in
    x86_64|amd64) ARCH=x86_64 ;;
    aarch64|arm64) ARCH=ARMv8 ;;
    armv7*|armhf) ARCH=ARMv7 ;;
    *) echo "build_native.sh: no OpenCV native for $(uname -m)" >&2; exit 1 ;;
esac
CV="$OUT/libopencv_java3.so"
if [ ! -f "$CV" ] || [ "$OPENCV_JAR" -nt "$CV" ]; then
    [ -f "$OPENCV_JAR" ] || { echo "build_native.sh: $OPENCV_JAR missing" >&2; exit 1; }
    TMP=$(mktemp -d)
    ENTRY="nu/pattern/opencv/linux/$ARCH/libopencv_java490.so"
    (cd "$TMP" && "$JDK/bin/jar" xf "$OPENCV_JAR" "$ENTRY")
    [ -f "$TMP/$ENTRY" ] || { echo "build_native.sh: $ENTRY not in $OPENCV_JAR" >&2; exit 1; }
    mv "$TMP/$ENTRY" "$CV.tmp"
    mv "$CV.tmp" "$CV"
    touch "$CV"
    rm -rf "$TMP"
fi
echo "build_native.sh: $OUT: $(cd "$OUT" && ls | tr '\n' ' ')"
