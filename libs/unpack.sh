#!/bin/bash
# Unpacks the AARs that pom.xml copied to target/aars (run from target/): every classes.jar (and
# libs/*.jar) into one android-libs.jar, every res/ into res/<aar> with the two value forms that
# Debian's aapt v1 rejects rewritten, and the package of every AAR with resources into packages.txt.
set -e
rm -rf aar classes res packages.txt
mkdir -p aar classes res
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" -d "aar/$name"
  for j in "aar/$name/classes.jar" aar/$name/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d classes
  done
  if [ -d "aar/$name/res" ] && [ -n "$(ls -A "aar/$name/res")" ]; then
    cp -r "aar/$name/res" "res/$name"
    find "res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/lStar/d' {} +
  fi
  if [ -s "aar/$name/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -1 >> packages.txt
  fi
done
rm -f classes/META-INF/MANIFEST.MF
jar cf android-libs.jar -C classes .
