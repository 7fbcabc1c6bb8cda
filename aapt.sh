# Packs the resources with Debian's aapt and puts the AARs' classes and their R classes in target/classes.
set -e
t=target/aar c=target/classes g=target/gen S= P=
rm -rf $t $g; mkdir -p $t/pub/values $c $g
for a in target/dependency/*.aar; do
 d=$t/$(basename $a .aar); unzip -qo $a -d $d
 [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $c
 [ ! -d $d/res ] || { S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; }
done
sed -i 's/<id name/<item type="id" name/' $t/*/res/values/values.xml
awk -F'[ =;]+' 'BEGIN{print"<resources>"}$5=="class"{t=$6}$4=="int"{n=$5;if(t=="style")gsub("_",".",n);if(t=="id")print"<item type=\"id\" name=\""n"\"/>";print"<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"}END{print"</resources>"}' src/main/java/com/ralronia/community/R.java >$t/pub/values/public.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $t/pub $S -I /usr/share/android-framework-res/framework-res.apk -J $g --extra-packages ${P#:} -F target/resources.ap_
rm -r $g/com/ralronia
javac -d $c $(find $g -name R.java)
