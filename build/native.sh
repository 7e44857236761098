#!/bin/bash
# Builds the native stand-ins in stubs/native for the machine this runs on (x86 or Arm) into
# target/native, the test JVM's java.library.path. Needs a C compiler and the JDK's JNI headers.
set -e
cd "$(dirname "$0")/.."
jdk=${1:-$JAVA_HOME}
inc=$(dirname "$(find "$jdk" /usr/lib/jvm -name jni.h 2>/dev/null | head -1)")
mkdir -p target/native
for c in stubs/native/*.c; do
  so=target/native/lib$(basename "$c" .c).so
  if [ ! -f "$so" ] || [ "$c" -nt "$so" ]; then
    ${CC:-cc} -shared -fPIC -O2 -Wall -I"$inc" -I"$inc/linux" -o "$so" "$c" -lpthread
  fi
done
