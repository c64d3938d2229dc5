/*
 * Asks for a quantity with a spinner and, on OK, moves that many units of the warehouse product
 * with the given code to the shop. It reads name, type and price from the warehouse record, calls
 * mandaProd on the warehouse manager, then either passes a new ProdottoNegozio to modificaProd
 * under the key of the shop product with the same name, or adds it with aggiungiProdN. If
 * mandaProd throws one of the two caught exceptions a dialog is shown and the shop is left
 * untouched; on success the frame closes and GestioneNegozio opens.
 */
package view.magazzino;

import control.GestoreMagazzino;
import control.GestoreNegozio;

import exception.ExceptionNegativeNumber;
import exception.ExceptionNegativeQty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import model.ProdottoNegozio;

import view.negozio.GestioneNegozio;

public class MandaFrame extends JFrame{

	int code;
	private JLabel title;
	/**
	 * Holds the spinner value read on the last OK click.
	 */
	int qty;
	private static final long serialVersionUID = 1L;

	/**
	 * Costruttore che mostra la GUI per l'invio di un prodotto dal magazzino al negozio (selezionando la quantità)
	 * dato il codice del prodotto
	 * @param codice :il codice del prodotto di magazzino da inviare
	 */
	public MandaFrame(int codice) {
		code=codice;

		setResizable(false);
		setTitle("INVIO DI PRODOTTI");
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setBounds(100, 100, 500, 400);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		title = new JLabel("SELEZIONA QUANTITA DA INVIARE AL NEGOZIO");
		title.setBounds(150, 30, 300, 54);
		contentPane.add(title);
		final JSpinner spinner=new JSpinner();
		// The spinner starts at 1 but its default model has no bounds, so zero or negative values
		// can be entered; the handler depends on the exceptions caught below for those.
		spinner.setValue(new Integer(1));
		spinner.setBounds(150,100,200,54);
		contentPane.add(spinner);	

		JButton btnOk=new JButton("OK");
		try{
			btnOk.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseClicked(MouseEvent e) {
					try {

						// The (int) cast unboxes the spinner's Integer value.
						qty=(int)spinner.getValue();
						// Name, type and price are read before mandaProd so the shop copy carries
						// the warehouse data.
						String nome=GestoreMagazzino.daiIstanza().get(codice).getNome();
						String tipo=GestoreMagazzino.daiIstanza().get(codice).getTipo();
						float prezzo=GestoreMagazzino.daiIstanza().get(codice).getPrezzo();
						// mandaProd runs before any shop change, so when it throws, the frame
						// stays open and the shop is not modified.
						GestoreMagazzino.daiIstanza().mandaProd(codice, qty);
						ProdottoNegozio pro=new ProdottoNegozio(tipo,nome,prezzo,qty);
						// Shop products are matched by name: an existing one is given to
						// modificaProd at its key, otherwise the product is added as new.
						if(GestoreNegozio.daiIstanza().contieneNome(nome)){
							int chiave=GestoreNegozio.daiIstanza().getChiave(nome);
							GestoreNegozio.daiIstanza().modificaProd(chiave, pro);
						}else GestoreNegozio.daiIstanza().aggiungiProdN(pro);
					} catch (ExceptionNegativeNumber e1) {
						JOptionPane.showMessageDialog(MandaFrame.this,"Per mandare un prodotto al negozio devi inserire un numero positivo!");
						return;
					}catch (ExceptionNegativeQty e1) {
						JOptionPane.showMessageDialog(MandaFrame.this,"Non puoi inviare al negozio piu' merce di quella che possiedi!");
						return;
					}
					chiudi();
					GestioneNegozio gN=new GestioneNegozio();
					gN.setVisible(true);
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}

		btnOk.setBounds(150, 200, 200, 54);
		contentPane.add(btnOk);
	}
	public void chiudi() {
		this.setVisible(false);
		this.dispose();
	}
}
