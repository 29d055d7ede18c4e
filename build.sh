# Builds the app with Capacitor and aapt2, then starts MainActivity in its test under Robolectric.
set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
npm i -s --prefix target @capacitor/android@3.9.0
c=target/node_modules/@capacitor/android/capacitor/src/main
j=target/lib/android-all-14-robolectric-10818077.jar
for a in target/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; mv $d/classes.jar $d.jar
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; z="$z $d.zip"; fi
  x=$x:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 compile -o target $c/res/*/* src/main/res/*/*
aapt2 link -I $j --manifest src/main/AndroidManifest.xml $z target/*.flat --java target/gen --custom-package com.getcapacitor.android --extra-packages ${x#:} -A src/main/assets -A $c/assets -o target/app.apk
javac -d target/classes -cp "target/lib/*" $(find src $c/java target/gen -name '*.java')
java -cp "src/test/resources:target/classes:target/lib/*" -Drobolectric.usePreinstrumentedJars=false org.junit.runner.JUnitCore app.selrivik.app.MainActivityTest
