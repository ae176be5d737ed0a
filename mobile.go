package mobile

import (
	"fmt"
	"io"
	"net"
	"net/http"

	"github.com/armon/go-socks5"
	"golang.org/x/net/websocket"
)

type LogCallback interface {
	OnLog(message string)
}

var (
	joiner            net.Listener
	socksPort, wsPort int
)

func ActiveSocksPort() int { return socksPort }

func ActiveWsPort() int { return wsPort }

func StartCreator(port int, cb LogCallback) error {
	l, err := net.Listen("tcp", fmt.Sprint(":", port))
	if err != nil {
		return err
	}
	s, _ := socks5.New(&socks5.Config{})
	wsPort = port
	go http.Serve(l, websocket.Handler(func(c *websocket.Conn) {
		cb.OnLog("joiner " + c.Request().RemoteAddr)
		s.ServeConn(c)
	}))
	return nil
}

func StartJoiner(localPort, WSPort int, cb LogCallback) error {
	l, err := net.Listen("tcp", fmt.Sprint("127.0.0.1:", localPort))
	if err != nil {
		return err
	}
	joiner, socksPort = l, localPort
	go func() {
		for c, err := l.Accept(); err == nil; c, err = l.Accept() {
			go func() {
				defer c.Close()
				w, err := websocket.Dial(fmt.Sprint("ws://127.0.0.1:", WSPort), "", "http://127.0.0.1")
				if err != nil {
					cb.OnLog(err.Error())
					return
				}
				go func() { io.Copy(w, c); w.Close() }()
				io.Copy(c, w)
			}()
		}
	}()
	return nil
}

func StopJoiner() {
	if joiner != nil {
		joiner.Close()
		socksPort = 0
	}
}
