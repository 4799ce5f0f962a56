# Run by Maven: unpacks the AARs and makes R with aapt.
cd "$(dirname "$0")/target"
S=;P=
for a in dependency/*.aar;do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ -d $d/res ]&&S="$S -S $d/res"
[ -s $d/R.txt ]&&P=$P:`sed -nE 's/.*package="([^"]*).*/\1/p' $d/AndroidManifest.xml`
done
mkdir -p r
sed -i 's/<id /<item type="id" /' dependency/*/res/values*/*.xml
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages ${P#:} -F res.apk
