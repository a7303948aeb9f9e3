#!/usr/bin/env bash
# Resource step of the Maven build (exec-maven-plugin, phase generate-sources). No Android SDK:
# aapt v1 from Debian (package "aapt") and the API 29 framework-res.apk (package "android-framework-res").
#  0. unpacks the AARs that dependency:build-classpath listed (pom order) and makes their res aapt1-ready
#  1. builds framework-ext.apk (public framework attrs newer than API 29, at their real ids)
#  2. stages the app's res (navigation graphs -> xml, since aapt1 has no navigation type)
#  3. aapt: R.java for the app package, and target/resources.ap_ (resources + manifest + assets);
#     then R.java for every library package whose R library code reads (one id space, from R.txt)
#  4. checks that every resource a library defines itself is in the generated R
#  5. writes com/android/tools/test_config.properties for Robolectric (binary resources)
# Inputs (env): AAPT FRAMEWORK_RES BASEDIR TARGET R_OUT TEST_OUT [R_MODE=full|own] [STAGED_DIRS]
set -euo pipefail
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt.sh: need '$AAPT' and $FRAMEWORK_RES -- on Debian: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
AAR_DIR=$TARGET/aar/main
OUT=$TARGET/aapt
APP_PKG=$(grep -o 'package="[^"]*"' "$BASEDIR/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
mkdir -p "$OUT" "$R_OUT"

# 0. unpack the AARs, only when the resolved list changed. build/ResFix.java then drops res/*-v30+
#    dirs (they need framework resources newer than aapt's API 29 framework-res; placeholders keep
#    the symbols only they defined) and rewrites aapt2-only syntax into aapt1 syntax.
unpack() { # list-file dest-dir entries...
  local list=$1 dest=$2; shift 2
  local want=""; [ -f "$list" ] && want=$(cat "$list")
  if [ -f "$dest/.list" ] && [ "$(cat "$dest/.list")" = "$want" ]; then return 0; fi
  rm -rf "$dest"; mkdir -p "$dest"
  java "$BASEDIR/build/AarTool.java" unpack "$list" "$dest" "$@"
  if ls -d "$dest"/*/res >/dev/null 2>&1; then
    java "$BASEDIR/build/ResFix.java" --drop-above 29 "$dest"/*/res
  fi
  printf '%s' "$want" > "$dest/.list"
}
unpack "$TARGET/aar/main.txt" "$AAR_DIR" classes.jar libs R.txt AndroidManifest.xml res assets
unpack "$TARGET/aar/test.txt" "$TARGET/aar/test" classes.jar libs AndroidManifest.xml

# up to date? (no input newer than the last resources.ap_, R sources present) -> only step 5
STAMP=$TARGET/resources.ap_
UP_TO_DATE=0
if [ -f "$STAMP" ] && [ "$(cat "$R_OUT/.done" 2>/dev/null)" = "${R_MODE:-full}" ] && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" \
     "$BASEDIR/src/main/assets" "$BASEDIR/build/aapt.sh" "$BASEDIR/build/ResFix.java" "$BASEDIR/build/AarTool.java" \
     "$BASEDIR/build/framework-ext" "$AAR_DIR/.list" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  UP_TO_DATE=1
fi

if [ $UP_TO_DATE = 0 ]; then
  # 1. framework-ext.apk: public attrs newer than API 29 at their real ids (see build/framework-ext)
  "$AAPT" package -f -x -M "$BASEDIR/build/framework-ext/AndroidManifest.xml" \
    -S "$BASEDIR/build/framework-ext/res" -F "$OUT/framework-ext.apk"

  #    aapt can give such an attr its id (R, styleables) but cannot read its format, so it silently drops
  #    it where a resource XML *sets* it: fail instead of building different resources
  for a in $(grep -o '<public type="attr" name="[^"]*"' "$BASEDIR/build/framework-ext/res/values/public.xml" | cut -d'"' -f4); do
    if grep -rlE "android:$a=" "$BASEDIR/src/main/res" "$AAR_DIR"/*/res 2>/dev/null | head -3 | grep .; then
      echo "aapt.sh: the files above set android:$a, which aapt (API 29) would drop" >&2; exit 1
    fi
  done

  # 2. app res, staged: aapt v1 has no "navigation" resource type (aapt2 only), so res/navigation*/
  #    become res/xml*/, @navigation/ references become @xml/, and R gets a navigation class that
  #    aliases the same ids (R.navigation.x == R.xml.x), see step 3b.
  APP_RES=$OUT/app-res
  rm -rf "$APP_RES"; mkdir -p "$APP_RES"; cp -R "$BASEDIR/src/main/res/." "$APP_RES/"
  NAV_NAMES=()
  for d in "$APP_RES"/navigation*; do
    [ -d "$d" ] || continue
    x="$APP_RES/xml${d#"$APP_RES"/navigation}"; mkdir -p "$x"
    for f in "$d"/*.xml; do
      [ -e "$x/$(basename "$f")" ] && { echo "aapt.sh: $f clashes with $x/$(basename "$f")" >&2; exit 1; }
      mv "$f" "$x/"; NAV_NAMES+=("$(basename "$f" .xml)")
    done
    rmdir "$d"
  done
  { grep -rl '@navigation/' "$APP_RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  java "$BASEDIR/build/ResFix.java" "$APP_RES" >/dev/null

  # library res dirs in pom order: each library before its dependencies (= override order; aapt1
  # takes the first definition from left to right, the app's own res first)
  RES_ARGS=(-S "$APP_RES")
  AARS=()
  [ -s "$TARGET/aar/main.txt" ] && { IFS=':' read -r -a AARS < "$TARGET/aar/main.txt" || true; }
  for aar in ${AARS[@]+"${AARS[@]}"}; do
    dir="$AAR_DIR/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ]; then RES_ARGS+=(-S "$dir/res"); fi
  done
  # R only for the library packages whose R some library code reads (cached with the unpacked AARs)
  [ -f "$AAR_DIR/.uses-r" ] || java "$BASEDIR/build/AarTool.java" uses-r "$AAR_DIR" > "$AAR_DIR/.uses-r"
  EXTRA=$(cat "$AAR_DIR/.uses-r")
  ASSET_ARGS=()
  [ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

  # 3. aapt (PNG crunching stays on: it compiles the AARs' raw .9.png files)
  rm -rf "$R_OUT"; mkdir -p "$R_OUT"
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASEDIR/src/main/AndroidManifest.xml" \
    "${RES_ARGS[@]}" ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
    -I "$FRAMEWORK_RES" -I "$OUT/framework-ext.apk" \
    -J "$R_OUT" --output-text-symbols "$OUT" \
    -F "$TARGET/resources.ap_" 2> "$OUT/aapt.log" || { cat "$OUT/aapt.log" >&2; exit 1; }

  # 3b. strip aapt's javadoc from the app's R.java; add R.navigation; then the libraries' R classes:
  #     R_MODE=full: each a copy of the app's R (as aapt --extra-packages would write it, at ~0.5 s each)
  #     R_MODE=own:  each with only the symbols of its own R.txt (faster to compile)
  java "$BASEDIR/build/AarTool.java" post "$R_OUT" ${NAV_NAMES[@]+"${NAV_NAMES[@]}"}
  java "$BASEDIR/build/AarTool.java" lib-r "${R_MODE:-full}" "$APP_PKG" "$OUT/R.txt" "$R_OUT" "$AAR_DIR" "$EXTRA"
  for n in ${NAV_NAMES[@]+"${NAV_NAMES[@]}"}; do
    awk -v n="$n" '$2 == "xml" && $3 == n { $2 = "navigation"; print }' "$OUT/R.txt" >> "$OUT/R.txt"
  done

  # 4. soundness check: every symbol in a library's R.txt that the library defines itself must be in R.
  #    (an AAR's R.txt also lists symbols of the dependency versions it was compiled against; those
  #    that newer dependency versions dropped are only listed in target/aapt/foreign-missing.txt)
  awk '{print $2" "$3}' "$OUT/R.txt" | sort -u > "$OUT/have.txt"
  : > "$OUT/foreign-missing.txt"
  missing=0
  for aar in ${AARS[@]+"${AARS[@]}"}; do
    dir="$AAR_DIR/$(basename "$aar" .aar)"
    [ -s "$dir/R.txt" ] || continue
    m=$(awk '{print $2" "$3}' "$dir/R.txt" | sort -u | comm -23 - "$OUT/have.txt")
    [ -n "$m" ] || continue
    own=$(echo "$m" | while read -r t n; do
            [ "$t" = styleable ] && continue
            if grep -rqs -e "name=\"$n\"" "$dir"/res/values* || ls "$dir"/res/"$t"*/"$n".* >/dev/null 2>&1; then echo "$t $n"; fi
          done)
    if [ -n "$own" ]; then
      echo "aapt.sh: $(basename "$aar"): own R.txt symbols missing from generated R:" >&2; echo "$own" | head -20 >&2; missing=1
    fi
    echo "$m" | sed "s#^#$(basename "$aar") #" >> "$OUT/foreign-missing.txt"
  done
  [ $missing = 0 ] || exit 1
  # ids changed -> javac must recompile all Java (it inlines R constants, and maven-compiler-plugin does
  # not notice a changed R.class on the class path): touch the staged Java sources (kotlinc recompiles
  # everything anyway)
  if ! cmp -s "$OUT/R.txt" "$OUT/R.txt.prev"; then
    for d in ${STAGED_DIRS:-}; do [ -d "$d" ] && find "$d" -name '*.java' -exec touch {} +; done
    cp "$OUT/R.txt" "$OUT/R.txt.prev"
  fi
  echo "${R_MODE:-full}" > "$R_OUT/.done"
  echo "aapt.sh: R for $(( $(find "$R_OUT" -name R.java | wc -l) )) packages, $(wc -l < "$OUT/have.txt") symbols -> $STAMP"
else
  echo "aapt.sh: resources up to date"
fi

# 5. Robolectric: binary resources from the aapt-built apk (file on the test class path)
ASSETS=$BASEDIR/src/main/assets
[ -d "$ASSETS" ] || { ASSETS=$OUT/no-assets; mkdir -p "$ASSETS"; }
mkdir -p "$TEST_OUT/com/android/tools"
cat > "$TEST_OUT/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$STAMP
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
