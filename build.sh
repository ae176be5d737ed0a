set -e
export GOFLAGS=-mod=mod
go run golang.org/x/mobile/cmd/gobind -outdir=build .
cd build/src/gobind
for f in *_android.[cg]*; do mv $f ${f/_android/_jni}; done
j=$(dirname $(readlink -f $(which javac)))/../include
l=$(echo /usr/lib/*/android)
CGO_CFLAGS="-D__GOBIND_ANDROID__ -I/usr/include/android -I$j -I$j/linux -w" CGO_LDFLAGS="-L$l -Wl,-rpath,$l" go build -buildmode=c-shared -o ../../libgojni.so
cd ../..
mvn -q dependency:copy -Dartifact=com.google.android:android:4.1.1.4 -DoutputDirectory=.
javac -cp '*' -d . -sourcepath ../src/main/java:java ../src/test/java/MobileTest.java
timeout 60 java -ea -cp . -Djava.library.path=. MobileTest
