#!/usr/bin/env bash
# Build step (generate-sources): lays out the sources that are built, unzips the AARs' classes into the
# output folders and links the resources with Debian's aapt into R classes and target/resources.ap_.
# Arguments: the build folder, then the pom's list of source patterns that are not built yet.
set -euo pipefail
T="$1"; NOT_BUILT="${2:-}"; BUILDING="${3:-}"
ROOT="$(cd "$(dirname "$0")" && pwd)"

# 1. target/built-src: src/main/java less the files that are not built yet;
rm -rf "$T/built-src"; mkdir -p "$T/built-src"
cp -al "$ROOT/src/main/java/." "$T/built-src/"
# target/built-test: src/test/java less the tests of those files' folders.
rm -rf "$T/built-test"; mkdir -p "$T/built-test"
if [[ -d $ROOT/src/test/java ]]; then cp -al "$ROOT/src/test/java/." "$T/built-test/"; fi
set -f
# a pattern with a leading '!' names files of a listed folder that are built all the same
for p in $NOT_BUILT; do
  [[ $p == !* ]] && { BUILDING="$BUILDING ${p#!}"; continue; }
  find "$T/built-src" "$T/built-test" -type f \( -path "$T/built-src/$p" -o -path "$T/built-test/$p" \) -delete
done
for p in $BUILDING; do
  (cd "$ROOT/src/main/java" && find . -type f -path "./$p" -exec cp -l --parents {} "$T/built-src/" \;)
  if [[ -d $ROOT/src/test/java ]]; then (cd "$ROOT/src/test/java" && find . -type f -path "./$p" -exec cp -l --parents {} "$T/built-test/" \;); fi
done
set +f

# 2. AAR classes into the class folders (wiped when the AAR set changes).
mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
list="$(ls "$T"/aar-files/main/*.aar "$T"/aar-files/test/*.aar 2>/dev/null | sort | md5sum) 2"
if [[ "$(cat "$T/aar/.list" 2>/dev/null)" != "$list" ]]; then
  rm -rf "$T/aar" "$T/classes" "$T/test-classes"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
  for kind in main test; do
    out="$T/classes"; if [[ $kind == test ]]; then out="$T/test-classes"; fi
    for a in "$T"/aar-files/$kind/*.aar; do
      [[ -e $a ]] || continue
      d="$T/aar/$(basename "$a" .aar)"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [[ -f $j ]]; then
          unzip -qo "$j" -x 'META-INF/*' -d "$out"
          unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true  # Kotlin's top-level functions
        fi
      done
      if [[ $kind == main && -d $d/res ]]; then
        # aapt v1 fixes for newer AAR resources (see the toolchain notes)
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g; s|(<attr name="android:[^"]*") format="[^"]*"|\1|g; s|(<attr) format="[^"]*" (name="android:[^"]*")|\1 \2|g' {} +
        find "$d/res" -name '*.xml' ! -path '*values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
      fi
    done
  done
  echo "$list" > "$T/aar/.list"
fi

# 3. aapt: R for the app, for every R package that the files import and for each library's package.
pkgs="com.caltevan.base:com.caltevan.lib:com.caltevan.ticket.client:com.caltevan.car.client:com.tencent.recommendspot:com.tencent.map.carpreview.tencentcarpreview:com.chad.library"
res=(-S "$ROOT/src/main/res")
for d in "$T"/aar/*/; do
  [[ -f $d/AndroidManifest.xml ]] || continue
  if grep -q 'package=' "$d/AndroidManifest.xml"; then
    p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    if [[ -d $d/res && -n "$(ls -A "$d/res" 2>/dev/null)" ]]; then res+=(-S "$d/res"); pkgs="$pkgs:$p"; fi
  fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A "$ROOT/src/main/assets" \
  --custom-package com.caltevan.gz.ticket --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
