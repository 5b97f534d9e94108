#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project dir, after
# maven-dependency-plugin copied every AAR dependency (all scopes) into target/aars/.
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (so javac and surefire see them)
#  2. AAR res/ copied + sanitized for aapt v1 / API 29 framework
#  3. aapt v1: R.java for the app and every AAR package + resource apk for Robolectric
set -euo pipefail
T=${1:-target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main "$T"/aars "$0" -newer $T/resources.ap_ \
      -not -path 'src/main/java/*' | head -1)" ]; then echo "aapt: up to date"; exit 0; fi
RES=$T/aar-res GEN=$T/generated-sources/aapt
rm -rf "$RES" "$GEN" "$T/aar"; mkdir -p "$RES" "$GEN" "$T/classes"
S=() PKGS=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar) d=$T/aar/$n/
  mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  # an R class is only needed for AARs that have symbols (non-empty R.txt)
  [ -s "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then cp -r "$d/res" "$RES/$n"; S+=(-S "$RES/$n"); fi
done

# --- sanitize library resources written for aapt2 / compileSdk 31+ ---
# drop folders qualified -v30 and up (they use attrs/colors the API 29 framework lacks)
find "$RES" -mindepth 2 -maxdepth 2 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])$' | xargs -r rm -rf
# collect <macro> definitions (aapt2-only feature, material >= 1.8) so they can be inlined
find "$RES" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0777 -ne \
  'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$T/macros.tsv"
find "$RES" -name '*.xml' -print0 | xargs -0 -r env MACROS="$T/macros.tsv" perl -i -pe '
  BEGIN { open F, "<", $ENV{MACROS}; while (<F>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
  s/\@macro\/(\w+)/$m{$1}/g; s/<macro name=.*?<\/macro>//g;     # inline macros
  s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;       # <id/> shorthand -> <item type="id"/>
  s/<dimen name=("[^"]*")>([^<]*%)<\/dimen>/<item name=$1 type="dimen">$2<\/item>/g; # fraction dimens
  s/<attr format="[^"]*" name="android:/<attr name="android:/g;  # android: attrs may not be re-typed
  s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
  s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g; # API 31 attr; keeps the R field
'
# aapt v1 needs an id declared before it is referenced in the same layout: make all layout refs declaring
find "$RES" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -i -pe 's/"\@id\//"\@+id\//g'

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
