#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs onto the class path, makes R and the
# resource table with Debian's aapt, tells Robolectric where they are, and lays out the sources
# that both compilers read (src/main/java and stubs/java, less what build/excluded.txt leaves out).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r"

# 1. the AARs: classes onto the class path, res copied with the three fixes aapt v1 needs
pkgs=() resdirs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  if [[ ! -f $x/.done ]]; then
    rm -rf "$x"; mkdir -p "$x"
    unzip -q -o "$aar" -d "$x/raw"
    [[ -f $x/raw/classes.jar ]] && unzip -q -o "$x/raw/classes.jar" -d "$t/classes" -x "META-INF/*" 2>/dev/null || true
    # Kotlin finds a library's top-level functions (viewModelScope, lifecycleScope) through its .kotlin_module
    [[ -f $x/raw/classes.jar ]] && unzip -q -o "$x/raw/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true
    if [[ -d $x/raw/res ]] && [[ -n $(ls -A "$x/raw/res") ]]; then
      cp -r "$x/raw/res" "$x/res"
      find "$x/res" -name '*.xml' -print0 | xargs -0 -r sed -i \
        -e 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' \
        -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
        -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g'
      find "$x/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
    fi
    touch "$x/.done"
  fi
  if [[ -d $x/res ]]; then
    resdirs+=(-S "$x/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$x/raw/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# 2. R for the app and every library, and the resource table
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"

# 3. where Robolectric finds them
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.drasaren.android.news_tw
PROPS

# 4. the sources both compilers read
rm -rf "$t/src"; mkdir -p "$t/src"
cp -rs "$root/src/main/java/." "$t/src/"
[[ -d stubs/java ]] && cp -rs "$root/stubs/java/." "$t/src/"
while IFS= read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [[ -z $line ]] && continue
  rel=${line#src/main/java/}; rel=${rel#stubs/java/}
  for p in "$t"/src/$rel; do rm -rf "$p"; done
done < build/excluded.txt
echo "prepare: $(find "$t/src" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
