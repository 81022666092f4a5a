#!/bin/sh
# Called by the POM: unpacks the AARs in target/dependency, puts their classes on the class path and
# links the resources into R classes and target/resources.ap_.
set -e
cd target
mkdir -p generated-sources/r
res= packages=
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d classes
  if [ -d $dir/res ]; then
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res -A ../src/main/assets \
  --extra-packages ${packages#:} -J generated-sources/r -F resources.ap_
