#!/bin/sh
# Links Capacitor and the AARs for Robolectric; `mvn test` follows.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
npm install
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
mkdir -p target/classes target/gen target/aar
S= P=
for a in target/deps/*.aar; do
    d=target/aar/$(basename $a .aar)
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d target/classes
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ -d $d/res ] && S="$S -S $d/res" && grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $C/res $S -A src/main/assets -A $C/assets \
    -I target/deps/android-all-*.jar -F target/resources.ap_ -m -J target/gen \
    --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d target/classes -cp "target/classes:target/deps/*" $(find $C/java target/gen -name '*.java')
