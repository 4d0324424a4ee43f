M=$(HOME)/.m2/repository/
all:
	mvn -q dependency:resolve
	mkdir -p target/r
	aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -I $(M)org/robolectric/android-all/14-*/*.jar -J target/r -F target/res.apk
	unzip -od target $(M)androidx/test/monitor/*/*.aar classes.jar
	unzip -oqd target/test-classes target/classes.jar
	mvn test
