#!/usr/bin/env bash
# Links the app's and the AARs' resources with aapt: R classes and the resource APK for Robolectric.
set -euo pipefail
t=target; gen=$t/generated-sources/r; mkdir -p "$gen" "$t/test-classes/com/android/tools"
args=(); pkgs=()
mkdir -p $t/classes
for f in $t/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
  if [[ $f == */arouter-api.aar ]]; then
    printf 'rule android.support.v4.app.ActivityCompat androidx.core.app.ActivityCompat\nrule android.support.v4.app.Fragment androidx.fragment.app.Fragment\n' > $t/jetify.rules
    java -jar $t/aar/jarjar.jar process $t/jetify.rules "$d/classes.jar" "$d/classes-x.jar" && mv "$d/classes-x.jar" "$d/classes.jar"
  fi
  if [[ $f == */refresh-*.aar ]]; then  # SmartRefreshLayout 2.0.5 is built on the support library
    cat > $t/jetify-refresh.rules <<R
rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.** androidx.core.widget.@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
R
    java -jar $t/aar/jarjar.jar process $t/jetify-refresh.rules "$d/classes.jar" "$d/classes-x.jar" && mv "$d/classes-x.jar" "$d/classes.jar"
  fi
  (cd $t/classes && jar xf "$OLDPWD/$d/classes.jar")
  [[ -d $d/res ]] && find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  [[ -d $d/res ]] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\( */\)\?>#<item type="id" name="\1"/>#g; s#</id>##g' {} +
  for l in "$d"/libs/*.jar; do [[ -f $l ]] && (cd $t/classes && jar xf "$OLDPWD/$l"); done
done
for f in $t/aar/*.aar; do d=${f%.aar}
  [[ -d $d/res ]] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p && -d $d/res ]] && pkgs+=("$p")
done
own=(common module_freeotp xcapp.base xcapp.content xcapp.main xcapp.mine xcapp.web ylog)
for o in "${own[@]}"; do pkgs+=("cn.net.talnelin.$o"); done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=cn.net.talnelin.xcapp
P
